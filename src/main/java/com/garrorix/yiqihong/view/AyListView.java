/*
 * ListView whose measured height covers all of its items, rather than a scrolling window onto
 * them.
 */
package com.garrorix.yiqihong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AyListView extends ListView {

    public AyListView(Context context) {
        super(context);
    }

    public AyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，使其在滚动容器中完整展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits MeasureSpec's 30-bit size field and
        // leaves the top two bits for the AT_MOST mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
