/*
 * Describes one user who opened a red packet. It mixes snake_case profile fields with the packet's
 * id, amount, sequence number, flag and open times. Unlike ClaimItem, the amount here is a double
 * and the open time a string.
 */
package com.garrorix.yiqihong.bean.hongbao.open;

public class OpenRedUser {

    public String openUserId;
    public String openid;
    public String nickname;
    public String sex_info;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
    public int user_id;
    public long user_createtime;
    public long user_upatetime;
    public double balance;
    public String phone;
    public String user_state;
    public String user_description;
    public String longitude;
    public String latitude;
    public String wei_xin_info;
    public long redpocketTime;
    public String redpocketOpenTime;
    public String redpocketId;
    public double redpocketMoney;
    public int redpocketNo;
    public int flagOpen;
}
