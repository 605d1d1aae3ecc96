/*
 * Converts a dimension resource id to whole pixels through the application's resources.
 */
package com.garrorix.yiqihong.utils;

import com.garrorix.yiqihong.MyApp;

public class CommonUtils {

    public static int getPixelById(int id) {
        return MyApp.getInstance().getResources().getDimensionPixelSize(id);
    }
}
