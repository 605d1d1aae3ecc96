/*
 * Compact record of one opening: time, nickname, amount, user id and avatar.
 */
package com.garrorix.yiqihong.bean.hongbao.open;

public class OpenRedUserBean {

    public long    openTime;
    public String  nickName;
    public double  redpackAmount;
    public int     userId;
    public String  headImg;
}
