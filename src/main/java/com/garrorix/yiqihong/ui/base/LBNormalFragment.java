/*
 * Base fragment that sends one remote request when its data load starts: the subclass supplies
 * URL, request type and parameters, and a shared FragmentStringCallBack feeds the outcome back.
 * Success bodies go through loadSuccess and are posted to the main looper as a LoadSuccessTask,
 * which calls onSuccess only while the root view exists; onFailed does the same with
 * LoadFailureTask and onFailure.
 */
package com.garrorix.yiqihong.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.lzy.okgo.callback.StringCallback;
import com.garrorix.yiqihong.api.http.HttpTools;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

public abstract class LBNormalFragment<T> extends BaseFragment {

    /**
     * One callback per fragment, reused for every request it sends.
     */
    StringCallback callback = new FragmentStringCallBack(this);

    @Override
    protected void onInitData2Remote() {
        super.onInitData2Remote();
        // With syncSoon false nothing is requested here, and requestData has to be called later.
        if (syncSoon) {
            requestData(false);
        }
    }

    protected abstract String getUrl();

    protected abstract Map<String, String> getParams();

    protected abstract JSONObject getJsonParams();

    protected abstract int getRequestType();

    @Override
    protected abstract int getLayoutResource();

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setOnClickListener();
    }

    /**
     * An empty URL skips the request, and isChangeVisible true suppresses the loading layout.
     * Types 1 and 2 both send getParams through sendMapRequest with the type passed along, 3 sends
     * getJsonParams as JSON, and any other value sends nothing.
     */
    protected void requestData(boolean isChangeVisible) {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isChangeVisible) {
            showLoadingLayout();
        }
        int requestType = getRequestType();
        switch (requestType) {
            case 1: {
                Map<String, String> params = getParams();
                HttpTools.sendMapRequest(url, myPGTag, requestType, params, callback);
                break;
            }
            case 2: {
                Map<String, String> params = getParams();
                HttpTools.sendMapRequest(url, myPGTag, requestType, params, callback);
                break;
            }
            case 3: {
                JSONObject params = getJsonParams();
                HttpTools.sendJsonRequest(url, myPGTag, params, callback);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The callback may run off the main thread; posting to mContext's main looper makes onSuccess
     * run on the main thread.
     */
    final void loadSuccess(String result) {
        new Handler(mContext.getMainLooper()).post(new LoadSuccessTask(this, result));
    }

    protected abstract void onSuccess(String result);

    public void onFailed(String errorString) {
        new Handler(mContext.getMainLooper()).post(new LoadFailureTask(this, errorString));
    }

    protected abstract void onFailure(String errorString);

    public void setOnClickListener() {
    }

    /**
     * Public form of the same RGB_565 raw-resource decode that BaseFragment keeps private.
     */
    public Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }
}
