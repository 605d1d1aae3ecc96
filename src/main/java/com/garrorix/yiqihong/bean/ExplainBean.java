/*
 * Plain holder pairing an explain text with a string type.
 */
package com.garrorix.yiqihong.bean;

public class ExplainBean {
    public String explain;
    public String type;
}
