package com.garrorix.yiqihong.api.pay.alipay;

/**
 * One Alipay order: trade number, amount in yuan, subject, body and the server's notify URL.
 */
public class AliPayModel {
    public String outTradeNo;
    public String money;
    public String name;
    public String detail;
    /**
     * Sent as notify_url. money goes into total_amount exactly as given, e.g. "0.01".
     */
    public String callbackUrl;

    public AliPayModel(String outTradeNo, String money, String name, String detail, String callbackUrl) {
        this.outTradeNo = outTradeNo;
        this.money = money;
        this.name = name;
        this.detail = detail;
        this.callbackUrl = callbackUrl;
    }
}
