package com.garrorix.yiqihong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The small personal card on the home page.
 */
public class SmallPersonalView extends LinearLayout {

    /**
     * Only the two-argument constructor that layout inflation uses.
     */
    public SmallPersonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
