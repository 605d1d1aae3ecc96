/*
 * Routes request callbacks back to an LBNormalFragment: every outcome hides the loading layout, a
 * non-empty success body goes to loadSuccess, and a non-empty error string is logged. Unsuccessful
 * responses and empty bodies only hide the loading UI.
 */
package com.garrorix.yiqihong.ui.base;

import android.text.TextUtils;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;

class FragmentStringCallBack extends YQHStringCallBack {
    final LBNormalFragment fragment;

    FragmentStringCallBack(LBNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPgUnSuccess(String value) {
        fragment.hideLoadingLayout();
    }

    @Override
    public void onPgSuccess(String value) {
        fragment.hideLoadingLayout();
        if (!TextUtils.isEmpty(value)) {
            fragment.loadSuccess(value);
        }
    }

    @Override
    public void onPgError(String errorString) {
        fragment.hideLoadingLayout();
        if (!TextUtils.isEmpty(errorString)) {
            PGLog.e(errorString);
        }
    }
}
