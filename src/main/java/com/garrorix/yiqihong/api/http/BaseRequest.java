/*
 * BaseRequestCallback parses an OkGo string answer as a YQHBaseBean envelope. It reads the target
 * type T by reflection from the concrete subclass's generic superclass. It then calls exactly one
 * of onSuccess(T) or onFail.
 */
package com.garrorix.yiqihong.api.http;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.bean.YQHBaseBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Typed answers of the YQHBaseBean envelope.
 */
public class BaseRequest {

    /**
     * Parses a successful answer into T, the type argument the subclass gives: the whole answer
     * when T is itself a YQHBaseBean, otherwise its data. A refusal or a failed request goes to
     * onFail.
     */
    public abstract static class BaseRequestCallback<T> extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            String body = response.body();
            T data = null;
            ExceptionHandle.ResponeThrowable fail = null;
            try {
                // A null bean is turned into an exception, so it shares the catch path:
                // ExceptionHandle gives it UNKNOWN with the message "数据解析错误".
                YQHBaseBean bean = JSON.parseObject(body, YQHBaseBean.class);
                if (bean == null) {
                    throw new IllegalStateException("数据解析错误");
                }
                if (!bean.isSuccess()) {
                    fail = new ExceptionHandle.ResponeThrowable(null, ExceptionHandle.UNKNOWN, bean.message);
                } else {
                    // This needs a direct subclass with a concrete type argument, e.g. new
                    // BaseRequestCallback<List<Foo>>() {}. Otherwise the cast fails, and the catch
                    // below reports it to onFail.
                    Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    // For List<Foo> the raw class is List; for a plain Foo it is Foo itself.
                    Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
                    if (YQHBaseBean.class.isAssignableFrom(raw)) {
                        data = JSON.parseObject(body, type);
                    } else if (bean.data != null) {
                        // The data part is written back to JSON and parsed as T. A null data skips
                        // this, and onSuccess then gets null.
                        data = JSON.parseObject(JSON.toJSONString(bean.data), type);
                    }
                }
            } catch (Exception e) {
                fail = ExceptionHandle.handleException(e);
            }
            // Delivered outside the try, so an exception thrown by the subclass's onSuccess is not
            // turned into onFail.
            if (fail != null) {
                onFail(fail);
            } else {
                onSuccess(data);
            }
        }

        @Override
        public void onError(Response<String> response) {
            onFail(ExceptionHandle.handleException(response.getException()));
        }

        protected abstract void onSuccess(T data);

        protected abstract void onFail(ExceptionHandle.ResponeThrowable e);
    }
}
