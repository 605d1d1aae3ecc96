/*
 * Per-user red-packet figures: new amount and count, daily received count and limit, and a remark.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 丢红包的个人信息
 */
public class NewUserInfoBean {

    public int newRedAmount;
    public int newRedNum;
    public int dayReceivedNum;
    public int dayLimitNum;
    public String remark;





}
