/*
 * Subclasses SwipeMenuRecyclerView without adding behaviour; each constructor forwards its
 * arguments to the matching superclass constructor, so the view works from code or from layout
 * XML.
 */
package com.garrorix.yiqihong.view.fullrecycleview;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AyRecycleView extends SwipeMenuRecyclerView {
    public AyRecycleView(Context context) {
        super(context);
    }

    public AyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AyRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
