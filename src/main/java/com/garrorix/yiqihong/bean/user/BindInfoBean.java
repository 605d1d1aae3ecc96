/*
 * Holds a mobile number, password and verification code used for binding.
 */
package com.garrorix.yiqihong.bean.user;

public class BindInfoBean {
    public String mobile;
    public String password;
    public String code;
}
