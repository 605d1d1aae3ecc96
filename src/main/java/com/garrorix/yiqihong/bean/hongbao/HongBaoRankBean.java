/*
 * One ranking row: amount opened, open time, and the user's id, nickname and avatar. The amount is
 * a boxed Double and may be null.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 红包榜单
 */
public class HongBaoRankBean {

    /**
     * redpackAmount : 269.99
     * openTime : 2018-06-14 05:09:56
     * headImg : http:///xxx/xxx.jpg
     */

    public Double redpackAmount;
    public String openTime;
    public String nickName;
    public int userId;
    public String headImg;

}
