package com.garrorix.yiqihong.view.blur;

/**
 * Decides whether a blur runs off the main thread, and may learn from how long blurs took.
 */
public interface AsyncPolicy {

    boolean shouldAsync(boolean sync, long duration);

    /**
     * Feeds one measured blur back so later shouldAsync answers can use it.
     */
    void putSampleData(boolean sync, long duration, long cost);
}
