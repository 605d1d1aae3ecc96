/*
 * Base server response with payload T; success accepts either errorCode or code.
 */
package com.garrorix.yiqihong.bean;

import android.text.TextUtils;

/**
 * 接口返回基础bean
 */
public class YQHBaseBean<T> {
    public String code;
    public String message;
    public T data;
    public String errorCode;

    /**
     * A null or empty code fails that check, yet code "500" with errorCode "SUCCESS" still passes.
     */
    public boolean isSuccess() {
        return oldSucess() || (!TextUtils.isEmpty(code) && code.equals("200"));
    }

    public boolean oldSucess() {
        return !TextUtils.isEmpty(errorCode) && errorCode.equals("SUCCESS");
    }

}
