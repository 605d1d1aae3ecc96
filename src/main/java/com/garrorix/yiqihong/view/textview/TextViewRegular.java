package com.garrorix.yiqihong.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the regular weight; the default typeface already is regular.
 */
public class TextViewRegular extends TextView {

    /**
     * Adds nothing to TextView; the name alone marks the weight.
     */
    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
