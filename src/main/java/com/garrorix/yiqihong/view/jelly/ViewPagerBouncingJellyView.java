package com.garrorix.yiqihong.view.jelly;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scrolling body of a detail page that holds a ViewPager.
 */
public class ViewPagerBouncingJellyView extends NestedScrollView {

    /**
     * Adds nothing to NestedScrollView; only the inflation constructor is declared.
     */
    public ViewPagerBouncingJellyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
