/*
 * Gives the screen size in pixels. The width comes from the system resources and needs no context,
 * while the height uses the given context's resources.
 */
package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
