/*
 * Stand-in for AndroidAutoSize's LogUtils (me.jessyan.autosize.utils.LogUtils), written from the
 * app's calls.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
