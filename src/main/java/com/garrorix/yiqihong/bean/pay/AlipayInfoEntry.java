/*
 * Holds the fields of one Alipay payment order, with total_fee kept as a double.
 */
package com.garrorix.yiqihong.bean.pay;

public class AlipayInfoEntry {

    public String app_id;
    public String app_private_key;
    public String out_trade_no;
    public String subject;
    public double total_fee;
    public String notify_url;

}
