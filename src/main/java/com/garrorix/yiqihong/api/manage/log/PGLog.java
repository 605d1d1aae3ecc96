package com.garrorix.yiqihong.api.manage.log;

import android.util.Log;

/**
 * App log at error level, under the tag "PGLog" unless one is given.
 */
public class PGLog {
    private static final String TAG = "PGLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into "null", which Log accepts where it would reject
        // null.
        Log.e(tag, String.valueOf(msg));
    }
}
