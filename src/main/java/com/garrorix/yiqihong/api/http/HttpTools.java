/*
 * The form, JSON and upload methods each build an OkGo GET or POST request and pass it to execute.
 * execute adds headers and the PGTag, then starts the call. The upload overloads adapt the
 * StringCallback form to OnMultiFilesUploadListener through YQHStringCallBack, and to
 * UpFileInterface through HttpCallBack. HttpListener is the envelope-reading callback that callers
 * can pass to any of these methods.
 */
package com.garrorix.yiqihong.api.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.YQHBaseBean;
import com.garrorix.yiqihong.bean.transmit.PGTag;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends the app's requests through OkGo. Every request carries the logged-in user's token in the
 * "token" header; requestWay is one of AppConst.RequestWay. The callbacks run on the main thread.
 */
public class HttpTools {

    /**
     * Reads the YQHBaseBean envelope: a successful answer hands its data text to onSuccess, a
     * refusal its message and a failed request its error to onFailure. Built with isShowToast
     * true, the failure is also shown as a toast.
     */
    public abstract static class HttpListener extends StringCallback {
        /**
         * When true, every failure path shows a toast through fail() before onFailure runs.
         */
        private final boolean isShowToast;

        public HttpListener(boolean isShowToast) {
            this.isShowToast = isShowToast;
        }

        @Override
        public void onSuccess(Response<String> response) {
            YQHBaseBean bean = null;
            try {
                // A parse error is swallowed and leaves bean null, so a body that is not JSON ends
                // in onFailure("数据解析错误") instead of throwing inside OkGo's callback.
                bean = JSON.parseObject(response.body(), YQHBaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean == null) {
                fail("数据解析错误");
            } else if (bean.isSuccess()) {
                // String data is passed as it is; an object or array is written back to JSON text,
                // e.g. {"id":1} becomes the text {"id":1}. Null data gives onSuccess(null).
                onSuccess(bean.data == null || bean.data instanceof String ? (String) bean.data : JSON.toJSONString(bean.data));
            } else {
                fail(bean.message);
            }
        }

        @Override
        public void onError(Response<String> response) {
            fail(ExceptionHandle.handleException(response.getException()).message);
        }

        /**
         * The shared end of a parse failure, a refusal and a network error. An empty or null
         * message shows no toast but still reaches onFailure.
         */
        private void fail(String msg) {
            if (isShowToast && !TextUtils.isEmpty(msg)) {
                MousekeTools.showToast(msg);
            }
            onFailure(msg);
        }

        public abstract void onSuccess(String body);

        public abstract void onFailure(String error);
    }

    /**
     * An upload's answer with the urls of the stored images (data.images[].url), in upload order.
     */
    public interface OnMultiFilesUploadListener {
        void onSuccess(String body, List<String> urlList);

        void onFailure(String error);
    }

    /** Form params: requestWay isGet sends them in the query, otherwise as a POST form. */
    public static void sendMapRequest(String url, PGTag pgTag, int requestWay, Map<String, String> params, StringCallback callback) {
        sendMapRequest(url, pgTag, requestWay, null, params, callback);
    }

    public static void sendMapRequest(String url, PGTag pgTag, int requestWay, Map<String, String> headers, Map<String, String> params, StringCallback callback) {
        // Every requestWay other than isGet gives a POST.
        Request<String, ?> request = requestWay == AppConst.RequestWay.isGet ? OkGo.<String>get(url) : OkGo.<String>post(url);
        // With null params the request carries no parameters.
        if (params != null) {
            request.params(params);
        }
        execute(request, pgTag, headers, true, callback);
    }

    /** A JSON body, posted. */
    public static void sendJsonRequest(String url, PGTag pgTag, String json, StringCallback callback) {
        // A null json is sent as an empty body.
        execute(OkGo.<String>post(url).upJson(json == null ? "" : json), pgTag, null, true, callback);
    }

    public static void sendJsonRequest(String url, PGTag pgTag, org.json.JSONObject json, StringCallback callback) {
        sendJsonRequest(url, pgTag, AppConst.RequestWay.isPostJson, json, callback);
    }

    /** Every caller passes AppConst.RequestWay.isPostJson: the JSON is posted. */
    public static void sendJsonRequest(String url, PGTag pgTag, int requestWay, org.json.JSONObject json, StringCallback callback) {
        sendJsonRequest(url, pgTag, requestWay, json, callback, true);
    }

    /** isNeedToken false sends the request without the user's token. */
    public static void sendJsonRequest(String url, PGTag pgTag, int requestWay, org.json.JSONObject json, StringCallback callback, boolean isNeedToken) {
        // Unlike the other overloads, isNeedToken is passed through here, so false leaves out the
        // token header.
        execute(OkGo.<String>post(url).upJson(json == null ? "" : json.toString()), pgTag, null, isNeedToken, callback);
    }

    public static void uploadHBImgFile(String url, PGTag pgTag, List<File> files, StringCallback callback) {
        uploadHBImgFile(url, pgTag, files, callback, null);
    }

    /** Posts the files as multipart parts named "file", with the type (e.g. "REDPACK") when given. */
    public static void uploadHBImgFile(String url, PGTag pgTag, List<File> files, StringCallback callback, String type) {
        // Each file in the list becomes its own multipart part, all named "file".
        Request<String, ?> request = OkGo.<String>post(url).addFileParams("file", files);
        // A null or empty type adds no "type" field.
        if (!TextUtils.isEmpty(type)) {
            request.params("type", type);
        }
        execute(request, pgTag, null, true, callback);
    }

    public static void uploadHBImgFile(String url, PGTag pgTag, List<File> files, final OnMultiFilesUploadListener listener, String type) {
        uploadHBImgFile(url, pgTag, files, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                List<String> urlList = new ArrayList<>();
                // Reached only after the envelope reported success, and response is the whole
                // answer text. A missing data or images gives an empty url list rather than an
                // error.
                JSONObject data = JSON.parseObject(response).getJSONObject("data");
                JSONArray images = data == null ? null : data.getJSONArray("images");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        // An entry without "url" adds null, so urlList has one element per image
                        // in upload order.
                        urlList.add(images.getJSONObject(i).getString("url"));
                    }
                }
                listener.onSuccess(response, urlList);
            }

            @Override
            public void onPgUnSuccess(String msg) {
                listener.onFailure(msg);
            }

            @Override
            public void onPgError(String msg) {
                listener.onFailure(msg);
            }
        }, type);
    }

    public static void uploadHBImgFile(String url, PGTag pgTag, List<File> files, final UpFileInterface upFileInterface, String type) {
        // HttpCallBack hands over the whole answer text for any HTTP success, so a refusal from
        // the server also reaches upFileInterface.onSuccess; it shows no toast.
        uploadHBImgFile(url, pgTag, files, new HttpCallBack(false) {
            @Override
            protected void onSuccess(String data) {
                upFileInterface.onSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                upFileInterface.onFailed(msg);
            }
        }, type);
    }

    private static void execute(Request<String, ?> request, PGTag pgTag, Map<String, String> headers, boolean isNeedToken, StringCallback callback) {
        // The user is read from local storage on every request, so a later login or logout changes
        // the header of the requests that follow.
        YQHUser user = isNeedToken ? LoginManager.getMyUserFromLocal() : null;
        // Without a stored user or with an empty token, no "token" header is sent.
        if (user != null && !TextUtils.isEmpty(user.token)) {
            request.headers("token", user.token);
        }
        // Caller headers are applied after the token header.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.headers(header.getKey(), header.getValue());
            }
        }
        // The tag lets OkGo cancel every request made with the same pgTag.
        request.tag(pgTag).execute(callback);
    }
}
