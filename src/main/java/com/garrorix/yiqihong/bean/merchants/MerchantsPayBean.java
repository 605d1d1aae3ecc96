/*
 * Serializable payment record for an investment; orderNumer and payMoney start as "" and "0"
 * rather than null.
 */
package com.garrorix.yiqihong.bean.merchants;

import java.io.Serializable;

public class MerchantsPayBean implements Serializable{
    public String investId;
    public String userId;
    public String orderNumer ="";
    public int type;
    public String payMoney="0";
}
