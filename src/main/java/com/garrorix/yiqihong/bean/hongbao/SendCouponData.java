/*
 * Collects coupon-publish form values: text and images, location, shop, count, per-packet amount
 * and pay type. It also holds coupon type, amount, validity start and end, spec, usable addresses
 * and contact phone.
 */
package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

public class SendCouponData {//优惠券

    public List<HBImage> localImages;//图片

    public String title;

    public String description;
    public String url;
    /**
     * images starts as an empty string while localImages starts null.
     */
    public String images = "";

    /*广告股份中带有的*/
    public int longitude;
    public int latitude;
    public String scope;//范围
    public String shopName;

    public String address;
    public String num;
    public String amount;//单个红包金额；
    public String payType;


    /*优惠券独有的新的属性*/
    public String couponType;//优惠券类型
    public String couponAmount; //优惠券金额
    public String couponStartTime; //优惠券有效开始时间
    public String couponEndTime;//优惠券有效结束时间
    public String couponSpec ;//优惠券规格
    public List<String> couponAddressList;// 优惠券使用范围
    public String couponMobile;//优惠券联系电话

}
