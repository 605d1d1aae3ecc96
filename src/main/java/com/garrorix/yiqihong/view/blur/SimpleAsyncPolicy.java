/*
 * Runs work asynchronously exactly when the caller did not ask for sync; it ignores duration and
 * timing samples.
 */
package com.garrorix.yiqihong.view.blur;

import android.support.annotation.AnyThread;

@AnyThread
public class SimpleAsyncPolicy implements AsyncPolicy {

    @Override
    public boolean shouldAsync(boolean sync, long duration) {
        return !sync;
    }

    @Override
    public void putSampleData(boolean sync, long duration, long cost) {
    }
}
