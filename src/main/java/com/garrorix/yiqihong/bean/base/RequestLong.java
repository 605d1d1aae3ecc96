package com.garrorix.yiqihong.bean.base;

/**
 * Answer whose data is a single long value.
 */
public class RequestLong {
    public int code;
    /**
     * Stays 0 when never set, like a real zero.
     */
    public long data;
}
