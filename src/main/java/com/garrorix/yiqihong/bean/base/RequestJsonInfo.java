package com.garrorix.yiqihong.bean.base;

/**
 * Answer whose data is a single JSON value (boolean, number, text or object).
 */
public class RequestJsonInfo {
    public int code;
    /**
     * Check the runtime type before casting; null when never set.
     */
    public Object data;
}
