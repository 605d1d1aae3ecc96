/*
 * Models an electronic coupon: status, amount, validity times, usable addresses, contact phone,
 * used and total counts, and the users who opened it. Helpers turn the status string into booleans
 * and the two counts into a progress label.
 */
package com.garrorix.yiqihong.bean.coupon;

import com.garrorix.yiqihong.utils.EmptyUtils;

import java.util.List;

/**
 * 电子优惠券
 */
public class CouPonBean {

    public String couponMobile;

    public String status;

    public List<usedBean> usedList;

    public String couponType;
    public String detailCode;
    public String couponSpec;
    public int id;
    public List<String> couponAddressList;
    public String title;
    public String description;
    public String couponId;
    public long couponEndTime;
    public long createTime;
    public double couponAmount;
    public long couponStartTime;
    public String headImg;

    /**
     * 总数量
     */
    public String totalNum = "";

    /**
     * 已使用的数量
     */
    public String usedNum = "";

    /**
     * True only for status EXPIRED; a null or empty status gives false.
     */
    public boolean isOverdue() {//是已到期优惠券
        return EmptyUtils.isNotEmpty(status) && "EXPIRED".equals(status);
    }

    /**
     * @return 领取的优惠券进度
     */
    public String getProgress() {
        // When both counts are present, usedNum 3 and totalNum 10 give 3/10张; otherwise the used
        // part is shown as 0, for example 0/10张.
        if(EmptyUtils.isNotEmpty(usedNum) && EmptyUtils.isNotEmpty(totalNum)) {
            return usedNum+"/"+totalNum+"张";
        } else {
            return "0/"+totalNum+"张";
        }

    }

    /**
     * @return 优惠券是否已使用
     */
    public boolean isUsed() {
        // Comparing from the literal side means a null status returns false.
        return "USED".equals(status);
    }


    /**
     * Holds one opener's id, nickname, amount and avatar, all as strings.
     */
    public static class usedBean {
        /**
         * "userId": "1",
         * "nickName": "test",
         * "readPacket": "10",
         * "headImg": "http:///xxx/xxx.jpg"
         */
        public String userId;
        public String nickName;
        public String readPacket;
        public String headImg;

    }


}
