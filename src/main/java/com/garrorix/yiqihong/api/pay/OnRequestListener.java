package com.garrorix.yiqihong.api.pay;

/**
 * Outcome of a pay request.
 */
public interface OnRequestListener {
    /**
     * AliPayTools calls this only for resultStatus "9000". Any other status, possibly null, goes
     * to onError.
     */
    void onSuccess(String result);

    void onError(String errorMsg);
}
