/*
 * Wraps android.util.Log so that each level passes its tag and message through only when the
 * running app is marked debuggable; otherwise every call does nothing.
 */
package com.garrorix.yiqihong.api.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.garrorix.yiqihong.MyApp;

public class Logger {
    /**
     * Evaluated once at class load, so the value never changes afterwards; if MyApp.getInstance()
     * is still null then, the caught exception leaves logging off for the rest of the process.
     */
    private static final boolean LOG_ENABLE = isDebugVersion(MyApp.getInstance());

    private static boolean isDebugVersion(Context context) {
        try {
            int flags = context.getApplicationInfo().flags;
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception falls through
            // to the false return below.
            return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void i(String tag, String content) {
        if (LOG_ENABLE) {
            Log.i(tag, content);
        }
    }

    public static void v(String tag, String content) {
        if (LOG_ENABLE) {
            Log.v(tag, content);
        }
    }

    public static void d(String tag, String content) {
        if (LOG_ENABLE) {
            Log.d(tag, content);
        }
    }

    public static void w(String tag, String content) {
        if (LOG_ENABLE) {
            Log.w(tag, content);
        }
    }

    public static void e(String tag, String content) {
        if (LOG_ENABLE) {
            Log.e(tag, content);
        }
    }

}
