/*
 * Holds the result of a like action as a string type and id.
 */
package com.garrorix.yiqihong.bean;

/**
 * 喜欢数据结果
 */
public class LikeBean {
    public String type;
    public String id;
}
