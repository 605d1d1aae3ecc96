/*
 * Records one completed payment: order id, course id, buyer id and pay way.
 */
package com.garrorix.yiqihong.bean.pay;

public class PaySuccessReCord {

    public String orderId;
    public long courseId;
    public long buyerUserId;
    public String payWay;
}
