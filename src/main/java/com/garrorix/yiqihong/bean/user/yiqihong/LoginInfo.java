/*
 * Holds one login record's identifiers, password and time strings.
 */
package com.garrorix.yiqihong.bean.user.yiqihong;

public class LoginInfo {
    public String createTime;
    public String openId;
    public String password;
    public String unionId;
    public String updateTime;
}
