/*
 * Server response whose data is a plain string.
 */
package com.garrorix.yiqihong.bean;

import android.text.TextUtils;

/**
 * data为字符串bean
 */
public class YQHBaseStringBean {
    public String code;
    public String message;
    public String data;

    /**
     * Only code "200" succeeds; a null or empty code gives false, with no errorCode fallback.
     */
    public boolean isSuccess() {
        return (!TextUtils.isEmpty(code) && code.equals("200"));
    }
}
