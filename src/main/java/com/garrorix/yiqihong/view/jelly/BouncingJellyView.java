package com.garrorix.yiqihong.view.jelly;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scrolling body of a form page.
 */
public class BouncingJellyView extends NestedScrollView {

    /**
     * Adds nothing to NestedScrollView; only the inflation constructor is declared.
     */
    public BouncingJellyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
