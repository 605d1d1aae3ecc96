/*
 * One navigation entry: name, id and code, all text.
 */
package com.garrorix.yiqihong.bean.merchants;

public class navigationItemBean {
    public String navigationName;
    public String navigationId;
    public String navigationCode;
}
