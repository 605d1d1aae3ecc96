package com.garrorix.yiqihong.utils;

/**
 * Drops taps that follow the previous one too closely.
 */
public class NoFastClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * One timestamp for the whole app, so a tap on one button makes a tap on another within 500 ms
     * fast.
     */
    private static long lastClickTime;

    /**
     * True when the previous tap was less than 500 ms ago; every call counts as a tap.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        // Updated even for a dropped tap, so taps every 400 ms are all dropped after the first.
        lastClickTime = now;
        return fast;
    }
}
