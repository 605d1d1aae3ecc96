package com.garrorix.yiqihong.interfaces;

/**
 * Told when a countdown has run out.
 */
public interface CountDownListener {
    /**
     * Only the end is reported; there is no callback for each tick.
     */
    void onFinish();
}
