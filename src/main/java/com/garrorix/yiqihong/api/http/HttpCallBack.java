package com.garrorix.yiqihong.api.http;

import android.text.TextUtils;

import com.garrorix.yiqihong.utils.MousekeTools;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Hands the whole answer text to onSuccess, and why a request failed to onFailure. Built with
 * isShowToast true, the failure is also shown as a toast.
 */
public abstract class HttpCallBack extends StringCallback {
    private final boolean isShowToast;

    public HttpCallBack(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The text is handed on unchecked, so an envelope refusal also reaches onSuccess.
        onSuccess(response.body());
    }

    @Override
    public void onError(Response<String> response) {
        // An empty message still reaches onFailure but is not shown as a toast.
        String msg = ExceptionHandle.handleException(response.getException()).message;
        if (isShowToast && !TextUtils.isEmpty(msg)) {
            MousekeTools.showToast(msg);
        }
        onFailure(msg);
    }

    protected abstract void onSuccess(String data);

    protected abstract void onFailure(String msg);
}
