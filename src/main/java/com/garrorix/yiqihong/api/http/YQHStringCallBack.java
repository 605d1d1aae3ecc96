package com.garrorix.yiqihong.api.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.bean.YQHBaseBean;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Reads the YQHBaseBean envelope of an answer: a successful one goes whole to onPgSuccess, a
 * refused one gives its message to onPgUnSuccess, a failed request gives the error to onPgError.
 * Built with isShowToast true, the message of a refusal or error is also shown as a toast.
 */
public abstract class YQHStringCallBack extends StringCallback {
    private final boolean isShowToast;

    /**
     * No toast unless asked for.
     */
    public YQHStringCallBack() {
        this(false);
    }

    public YQHStringCallBack(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        YQHBaseBean bean = null;
        try {
            // A parse failure leaves bean null and is handled below.
            bean = JSON.parseObject(body, YQHBaseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            // A failure to parse is routed through onError. It ends in onPgError as UNKNOWN with
            // "数据解析错误", toasted if asked.
            onError(new Response<String>(body, response.code(), new IllegalStateException("数据解析错误")));
        } else if (bean.isSuccess()) {
            // The raw text, so the caller parses data itself.
            onPgSuccess(body);
        } else {
            // The toast comes before onPgUnSuccess, so it shows even if that throws.
            toast(bean.message);
            onPgUnSuccess(bean.message);
        }
    }

    @Override
    public void onError(Response<String> response) {
        String msg = ExceptionHandle.handleException(response.getException()).message;
        toast(msg);
        onPgError(msg);
    }

    private void toast(String msg) {
        if (isShowToast && !TextUtils.isEmpty(msg)) {
            MousekeTools.showToast(msg);
        }
    }

    /** The whole answer text. */
    public abstract void onPgSuccess(String response);

    /** The server's message of refusal. */
    public abstract void onPgUnSuccess(String msg);

    /** Why the request failed. */
    public abstract void onPgError(String msg);
}
