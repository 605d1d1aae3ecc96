package com.garrorix.yiqihong.bean.base;

/**
 * Answer whose data is a single double value.
 */
public class RequestDouble {
    public int code;
    /**
     * Stays 0.0 when never set, like a real zero.
     */
    public double data;
}
