package com.garrorix.yiqihong.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the bold weight of the default typeface.
 */
public class TextViewSemibold extends TextView {

    public TextViewSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bold style of the current typeface; no separate semibold face is loaded.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
