package com.garrorix.yiqihong.bean.coupon;

/**
 * 电子优惠券使用 那个店用的
 */
public class CouPonUseBean {
    /**
     * "userId": 1936,
     * "nickName": "0328备注",
     * "headImg": "",
     * "redpackAmount": "0.01",
     * "openTime": "2018-06-30 00:14:43",
     * "validateUserId": 1942,
     * "validateNickName": "显示的属性",
     * "usedTime": 1530990043000
     */
    public int userId;
    /**
     * openTime is text while usedTime is a millisecond timestamp, so the two cannot be compared
     * directly.
     */
    public String nickName;
    public String headImg;
    public String openTime;
    public long usedTime;
    public int validateUserId;
    public String redpackAmount;
    public String validateNickName;
}
