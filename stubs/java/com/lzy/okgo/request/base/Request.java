// Stands in for OkGo's request base (com.lzy.okgo.request.base.Request): collects the url, tag,
// headers and params of a chained call and hands the request to OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            params(param.getKey(), param.getValue());
        }
        return (R) this;
    }

    /** The url, method and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** Sends the request; the callback gets the answer on the main thread. */
    public void execute(final StringCallback callback) {
        callback.onStart();
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(null, -1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(callback, new Response<String>(null, response.code(), e), false);
                    return;
                } finally {
                    response.close();
                }
                // Any non-2xx status goes to onError here, whereas OkGo itself reports only 404
                // and 5xx answers as errors and passes other codes on to onSuccess.
                boolean ok = response.isSuccessful();
                Throwable error = ok ? null : new HttpException(response.code());
                deliver(callback, new Response<>(body, response.code(), error), ok);
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
