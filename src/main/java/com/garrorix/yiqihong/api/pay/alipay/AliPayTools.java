/*
 * AliPayTools runs an Alipay app payment. The three listener overloads wrap a PayResultListener
 * that maps "9000" to success and every other status to failure, then delegate to the core aliPay.
 * The core overload builds and signs the order string on the caller's thread. If that fails it
 * reports "4000" at once; otherwise it runs the SDK on a new thread and returns the status on the
 * UI thread. buildOrderInfo signs the key-sorted raw parameters and sends the URL-encoded ones.
 */
package com.garrorix.yiqihong.api.pay.alipay;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.garrorix.yiqihong.api.pay.OnRequestListener;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Alipay app payment: builds and signs the order string, hands it to the Alipay SDK off the main
 * thread and reports its resultStatus on the main thread ("9000" paid, "8000" being confirmed,
 * anything else not paid).
 */
public class AliPayTools {
    private static final String STATUS_SUCCESS = "9000";
    //订单无法签名时的结果(支付失败)
    private static final String STATUS_FAILED = "4000";

    public static void aliPay(Activity activity, String appId, boolean isRsa2, String privateKey,
                              AliPayModel model, final OnRequestListener listener) {
        aliPay(activity, appId, isRsa2, privateKey, model, new PayResultListener() {
            @Override
            public void onSuccess(String resultStatus) {
                // Only an exact "9000" counts as paid; "8000" and any other status go to onError.
                // The constant comes first, so a null status does not throw.
                if (STATUS_SUCCESS.equals(resultStatus)) {
                    listener.onSuccess(resultStatus);
                } else {
                    listener.onError(resultStatus);
                }
            }
        });
    }

    public static void aliPay(Activity activity, String appId, boolean isRsa2, String privateKey,
                              AliPayModel model, final AliPayListener listener) {
        aliPay(activity, appId, isRsa2, privateKey, model, new PayResultListener() {
            @Override
            public void onSuccess(String resultStatus) {
                if (STATUS_SUCCESS.equals(resultStatus)) {
                    listener.paySuccCallBack(resultStatus);
                } else {
                    listener.payFaild(resultStatus);
                }
            }
        });
    }

    public static void aliPay(Activity activity, String appId, boolean isRsa2, String privateKey,
                              AliPayModel model, final PayListener listener) {
        aliPay(activity, appId, isRsa2, privateKey, model, new PayResultListener() {
            @Override
            public void onSuccess(String resultStatus) {
                if (STATUS_SUCCESS.equals(resultStatus)) {
                    listener.onAliPaySuccess();
                } else {
                    listener.onAliPayFailure();
                }
            }
        });
    }

    public static void aliPay(final Activity activity, String appId, boolean isRsa2, String privateKey,
                              AliPayModel model, final PayResultListener listener) {
        final String orderInfo;
        try {
            orderInfo = buildOrderInfo(appId, isRsa2, privateKey, model);
        } catch (Exception e) {
            // Reported at once on the calling thread, before aliPay returns, and no thread is
            // started.
            listener.onSuccess(STATUS_FAILED);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // true asks the SDK to show its loading view.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // If the result has no resultStatus, this is null, and the adapters above treat it
                // as not paid.
                final String resultStatus = result.get("resultStatus");
                // Brings the result back to the main thread before the listener runs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(resultStatus);
                    }
                });
            }
        }).start();
    }

    /**
     * The alipay.trade.app.pay parameters, sorted by key, with their signature appended.
     */
    private static String buildOrderInfo(String appId, boolean isRsa2, String privateKey, AliPayModel model) throws Exception {
        JSONObject bizContent = new JSONObject();
        bizContent.put("timeout_express", "30m");
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        // The amount goes in exactly as given, e.g. "0.01".
        bizContent.put("total_amount", model.money);
        bizContent.put("subject", model.name);
        bizContent.put("body", model.detail);
        bizContent.put("out_trade_no", model.outTradeNo);

        // A TreeMap keeps the keys in ascending order, so both strings come out as app_id,
        // biz_content, charset, method, notify_url, sign_type, timestamp, version.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("biz_content", bizContent.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // A null callbackUrl makes URLEncoder.encode throw below, and aliPay then reports "4000".
        params.put("notify_url", model.callbackUrl);
        params.put("sign_type", isRsa2 ? "RSA2" : "RSA");
        // The time is formatted in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        // content holds the raw values that get signed; order holds the same pairs URL-encoded and
        // is what gets sent. The two differ only where a value has characters to escape, such as
        // the JSON in biz_content.
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                order.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
            order.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        // privateKey must be Base64 PKCS#8 key data. Bad input throws here, which gives "4000".
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        // RSA2 signs with SHA256withRSA and RSA signs with SHA1withRSA, using the same RSA key.
        Signature signature = Signature.getInstance(isRsa2 ? "SHA256withRSA" : "SHA1withRSA");
        signature.initSign(key);
        signature.update(content.toString().getBytes("UTF-8"));
        // NO_WRAP keeps line breaks out of the Base64 signature.
        String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        // The sign is appended last and URL-encoded, and is not part of the signed text.
        return order.append("&sign=").append(URLEncoder.encode(sign, "UTF-8")).toString();
    }

    /**
     * Gets the raw resultStatus; the adapters above decide what counts as paid.
     */
    public interface PayResultListener {
        void onSuccess(String resultStatus);
    }

    public interface AliPayListener {
        void payFaild(String msg);

        void paySuccCallBack(String msg);
    }

    public interface PayListener {
        void onAliPaySuccess();

        void onAliPayFailure();
    }
}
