/*
 * Scales dp by the screen density and rounds to whole pixels.
 */
package com.garrorix.yiqihong.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds: 3 dp at density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
