package com.garrorix.yiqihong.api.http;

import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.yanzhenjie.nohttp.rest.Response;
import com.lzy.okgo.callback.StringCallback;

/**
 * Hands the answer text to onResponse as a NoHttp-style Response; why a request failed goes to
 * onError, which logs it.
 */
public abstract class HttpListener<T> extends StringCallback {

    public abstract void onResponse(Response<T> response);

    /**
     * Subclasses may override this; by default the error is only logged.
     */
    protected void onError(String error) {
        PGLog.e(error);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // The body is always a String. A T other than String fails with ClassCastException where
        // the caller reads get().
        final T body = (T) response.body();
        onResponse(new Response<T>() {
            @Override
            public T get() {
                return body;
            }
        });
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        onError(ExceptionHandle.handleException(response.getException()).message);
    }
}
