/*
 * Declares its own data of type ResultDataBean<T>, which hides the parent's data field.
 */
package com.garrorix.yiqihong.bean;

/**
 * 基础bean 包含message
 */
public class ResultBean<T> extends YQHBaseBean {
    public ResultDataBean<T> data;
}
