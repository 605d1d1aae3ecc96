/*
 * Holds the settings that the picker builders fill in and the picker views read, with defaults for
 * the title, colours and labels.
 */
package com.garrorix.yiqihong.view.pickview;

import android.content.Context;
import android.graphics.Color;

/**
 * What the builders of the pickers set: texts, colours and column labels.
 */
class PickerOptions {
    final Context context;
    String titleText = "";
    int titleColor = Color.BLACK;
    int titleBgColor = Color.parseColor("#FFF5F5F5");
    int bgColor = Color.WHITE;
    int cancelColor = Color.parseColor("#FF999999");
    int submitColor = Color.parseColor("#FF057DFF");
    int dividerColor = Color.parseColor("#FFD8D8D8");
    int textColorCenter = Color.BLACK;
    int maskColor = 0x66000000;
    boolean centerLabel = true;
    /**
     * One label slot per possible column: OptionsPickerView reads slots 0 to 2 and TimePickerView
     * one per date field; unset slots stay null.
     */
    String[] labels = new String[6];

    PickerOptions(Context context) {
        this.context = context;
    }
}
