/*
 * Parses the order JSON that the server sent into a WeChat PayReq, then sends it through a newly
 * created IWXAPI and reports only whether WeChat accepted the request. The overload that takes an
 * OnRequestListener does all the work. The other three overloads wrap their own listener in an
 * adapter that forwards failures only, so none of their success callbacks is ever called from this
 * class. A failure comes from one of three places: bad or incomplete JSON, WeChat not being
 * installed, or sendReq returning false.
 */
package com.garrorix.yiqihong.api.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat app payment: builds a PayReq from the server's order (appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign) and hands it to WeChat. The listener hears whether the
 * request reached WeChat; the payment's outcome comes back later from WeChat as notification 5
 * (paid) or 22 (failed).
 */
public class WechatPayTools {

    public static void doWXPay(Context context, String appId, String payParam, OnRequestListener listener) {
        PayReq req = new PayReq();
        try {
            JSONObject order = new JSONObject(payParam);
            // Only appid and package have fallbacks: the passed appId and "Sign=WXPay". The other
            // five keys use getString, so if any one is missing a JSONException is thrown, and the
            // caller gets the parameter-error message before WeChat is touched.
            req.appId = order.optString("appid", appId);
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepayid");
            req.packageValue = order.optString("package", "Sign=WXPay");
            req.nonceStr = order.getString("noncestr");
            req.timeStamp = order.getString("timestamp");
            req.sign = order.getString("sign");
        } catch (JSONException e) {
            listener.onError("支付参数错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // If the order holds an empty appid, optString returns that empty text instead of the
        // fallback, so the passed appId is registered instead.
        api.registerApp(TextUtils.isEmpty(req.appId) ? appId : req.appId);
        if (!api.isWXAppInstalled()) {
            // The same localized text is shown as a toast and passed to onError.
            String notInstalled = MousekeTools.getTextFromResId(R.string.weixin_not_install);
            MousekeTools.showToast(notInstalled);
            listener.onError(notInstalled);
            return;
        }
        // True means only that the request was handed to WeChat, not that anything was paid; on
        // success the listener gets the prepayId as its result.
        if (api.sendReq(req)) {
            listener.onSuccess(req.prepayId);
        } else {
            listener.onError("微信支付请求失败");
        }
    }

    /**
     * payResult -1 when the request could not reach WeChat.
     */
    public static void doWXPay(Context context, String appId, String payParam, final PayResultListener listener) {
        // onSuccess is left empty, so from here this listener only ever hears -1, and it hears it
        // on each of the three failure paths.
        doWXPay(context, appId, payParam, new OnRequestListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String errorMsg) {
                listener.onSuccess(-1);
            }
        });
    }

    /**
     * The failure text goes to payFailCallBack; paySuccCallBack is never reached from this method.
     */
    public static void doWXPay(Context context, String appId, String payParam, final WechatPayListener listener) {
        doWXPay(context, appId, payParam, new OnRequestListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String errorMsg) {
                listener.payFailCallBack(errorMsg);
            }
        });
    }

    /**
     * Only onPayFailure is reached, and the error message is dropped.
     */
    public static void doWXPay(Context context, String appId, String payParam, final PayListener listener) {
        doWXPay(context, appId, payParam, new OnRequestListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String errorMsg) {
                listener.onPayFailure();
            }
        });
    }

    public interface PayResultListener {
        void onSuccess(int payResult);
    }

    public interface WechatPayListener {
        void payFailCallBack(String msg);

        void paySuccCallBack();
    }

    public interface PayListener {
        void onPaySuccess();

        void onPayFailure();
    }
}
