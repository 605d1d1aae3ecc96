/*
 * Colour helpers: a fixed red constant and a resource colour lookup through ContextCompat.
 */
package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

public class YQHColor {

    public static final int Pinguan_Red = Color.rgb(242, 48, 48);

    /**
     * 获取颜色
     */
    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    public static String setSearchKeyWordsColor(String content) {
        // Turns bold highlight tags into red font tags, so "<b>key</b>" becomes "<font
        // color='#E8373D'>key</font>" for HTML rendering.
        content = content.replaceAll("<b>", "<font color='#E8373D'>");
        content = content.replaceAll("</b>", "</font>");
        return content;
    }

}
