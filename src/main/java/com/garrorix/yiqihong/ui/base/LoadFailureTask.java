/*
 * Runnable posted by onFailed that passes the error text to onFailure on the main thread, skipped
 * when the fragment has no root view.
 */
package com.garrorix.yiqihong.ui.base;

class LoadFailureTask implements Runnable {
    final LBNormalFragment fragment;
    final String errorString;

    LoadFailureTask(LBNormalFragment fragment, String errorString) {
        this.fragment = fragment;
        this.errorString = errorString;
    }

    @Override
    public void run() {
        if (fragment.rootView != null) {
            fragment.onFailure(errorString);
        }
    }
}
