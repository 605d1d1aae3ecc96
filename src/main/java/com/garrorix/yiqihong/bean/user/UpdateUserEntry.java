/*
 * Holds a user's profile: id, nickname, avatar, an int sex code, contact handles for four
 * platforms, birthday and signature. Location is kept as string latitude and longitude plus
 * country, province, city and district names.
 */
package com.garrorix.yiqihong.bean.user;

public class UpdateUserEntry {
    public long userId;
    public String nickName;
    public String headimgUrl;
    public int sex;
    public String contactTaoBao;
    public String contactJingDong;
    public String contactWeiBo;
    public String contactMeiTuan;
    public String birthday;
    public String signature;
    public String latitude;
    public String longitude;
    public String country;
    public String province;
    public String city;
    public String district;
}
