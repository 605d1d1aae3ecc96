/*
 * Spaces the items of a grid RecyclerView. getItemOffsets finds each item's column from its
 * adapter position and spanCount, then splits spacing_h between the left and right offsets so that
 * every gap between neighbouring columns totals spacing_h. It also adds spacing_v above or below
 * each item, and includeEdge decides whether the outer borders get spacing too.
 */
package com.garrorix.yiqihong.view.fullrecycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView布局带有边框或者间距的分隔线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 总共多列
     */
    private int spanCount;
    /**
     * 水平间隔
     */
    private int spacing_h;
    /**
     * 垂直间隔
     */
    private int spacing_v;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing_h,int spacing_v, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing_h = spacing_h;
        this.spacing_v = spacing_v;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes every item takes exactly one span; spanCount must be above zero.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing_h 30: left/right come out 30/10, 20/20 and
            // 10/30, so each inner gap is 10+20=30 and both outer edges get 30.
            outRect.left = spacing_h - column * spacing_h / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing_h / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing_v;
            }
            outRect.bottom = spacing_v; // item bottom
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so the inner gaps still total 30
            // and the outer edges get nothing.
            outRect.left = column * spacing_h / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing_h - (column + 1) * spacing_h / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only rows after the first get a top offset, so nothing sits above the first row.
            if (position >= spanCount) {
                outRect.top = spacing_v; // item top
            }
        }
    }

}
