package com.garrorix.yiqihong.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Looks like an input but takes no focus and no typing: the text is set by code (pickers, address
 * search) and a tap goes to its click listener.
 */
public class NoClickEditext extends EditText {

    public NoClickEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without focus no keyboard opens, and the first tap goes to the click listener instead of
        // focusing.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        // With no key listener there is no typing, however focus arrives.
        setKeyListener(null);
        setClickable(true);
    }
}
