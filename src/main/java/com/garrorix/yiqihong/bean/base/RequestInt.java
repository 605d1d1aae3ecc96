package com.garrorix.yiqihong.bean.base;

/**
 * Answer whose data is a single int value.
 */
public class RequestInt {
    public int code;
    /**
     * Stays 0 when never set, like a real zero.
     */
    public int data;
}
