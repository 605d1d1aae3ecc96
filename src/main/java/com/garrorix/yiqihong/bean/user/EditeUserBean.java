/*
 * Profile edit fields. sex is a String here, unlike the int in UpdateUserEntry.
 */
package com.garrorix.yiqihong.bean.user;

public class EditeUserBean {
    public String headImg;
    public String nickName;
    public String sex;
    public String description;
    public String birthday;//	yyyy-mm-dd	否
}
