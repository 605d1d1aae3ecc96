/*
 * Profile of a user who owns a red packet, held as HBItem's ownerInfo. HBItem compares its userId
 * with the logged-in user's id to decide who may recall a packet.
 */
package com.garrorix.yiqihong.bean.hongbao.hbad;

import android.text.TextUtils;

public class RedPackUser{

    public String openId;
    public String country;
    public String province;
    public String city;
    public String sex;
    public String headimgUrl;
    public String unionId;
    public String userId;
    public long userCreateTime;
    public long userUpateTime;
    public double balance;
    public String phone;
    public String userState;
    public String userDescription;
    public String     longitude;
    public String   latitude;
    public String weiXinInfo;
    public String contactWeiBo;
    public String contactTaoBao;
    public String contactJingDong;
    public String contactMeiTuan;
    public String signature;
    public String birthdayyear;
    public String smsCode;

    /**
     * Starts as an empty string rather than null.
     */
    public String nickName = "";

    /**
     * Sex is a string: both "1" and "BOY" mean male, and a null or empty value gives false.
     */
    public boolean isMan(){
        if(!TextUtils.isEmpty(sex)){
            if(sex.equals("1") || sex.equals("BOY")){
                return true;
            }
        }
        return false;
    }

}
