/*
 * Describes one payment method: icon resource id, name, code and a selection flag.
 */
package com.garrorix.yiqihong.bean.pay;

public class PayWay {

    public int resIcon;
    public String name;
    public String payWayCode;
    public boolean isSelect = false;

}
