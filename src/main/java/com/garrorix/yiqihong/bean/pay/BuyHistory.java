/*
 * Holds one purchase record; several fields are typed Object, so their runtime type is whatever
 * was stored in them.
 */
package com.garrorix.yiqihong.bean.pay;

public class BuyHistory {

    public double amount;
    public Object buyer;
    public String productName;
    public Object createTime;
    public Object updateTime;
    public Object id;
    public long buyTime;
    public int productId;
    public Object userId;
    public int orderId;
}
