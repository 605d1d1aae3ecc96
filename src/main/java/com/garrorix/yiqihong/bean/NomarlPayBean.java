/*
 * Serializable payment data; payMoney is a string that defaults to "0", and type defaults to
 * nomal_type.
 */
package com.garrorix.yiqihong.bean;

import java.io.Serializable;

/**
 * 支付方式
 */
public class NomarlPayBean implements Serializable {
    /**
     * 订单号
     */
    public String orderNum;
    /**
     * 支付金额
     */
    public String payMoney = "0";

    /**
     * Codes for the type field below, 0 and 1.
     */
    public static final int nomal_type = 0;
    public static final int xc_money_type = 1;

    public int leastPayMoney = 0;

    public int type = nomal_type;
}
