package com.garrorix.yiqihong.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText in the regular weight; the default typeface already is regular.
 */
public class EditTextRegular extends EditText {

    /**
     * Adds nothing to EditText; the name alone marks the weight.
     */
    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
