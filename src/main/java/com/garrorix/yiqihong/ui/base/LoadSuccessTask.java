/*
 * Runnable posted by loadSuccess that hands the response body to onSuccess on the main thread,
 * skipped when the fragment has no root view.
 */
package com.garrorix.yiqihong.ui.base;

class LoadSuccessTask implements Runnable {
    final LBNormalFragment fragment;
    final String result;

    LoadSuccessTask(LBNormalFragment fragment, String result) {
        this.fragment = fragment;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (fragment.rootView != null) {
            fragment.onSuccess(result);
        }
    }
}
