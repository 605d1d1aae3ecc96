/*
 * Computes per-item offsets for a grid RecyclerView. The column comes from the adapter position
 * modulo spanCount, and spacing_h is divided between left and right so that two adjacent columns
 * together leave exactly spacing_h between them. spacing_v goes above or below rows, and
 * includeEdge chooses whether the grid's outer border also receives spacing.
 */
package com.garrorix.yiqihong.view.fullrecycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView布局带有边框或者间距的分隔线
 */
public class MyGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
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

    public MyGridSpacingItemDecoration(int spanCount, int spacing_h,int spacing_v, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing_h = spacing_h;
        this.spacing_v = spacing_v;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Treats every item as one span wide; a spanCount of zero would throw on this division.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // For spanCount 4 and spacing_h 40, left/right are 40/10, 30/20, 20/30 and 10/40, so
            // each pair meeting in a gap adds to 40.
            outRect.left = spacing_h - column * spacing_h / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing_h / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing_v;
            }
            outRect.bottom = spacing_v; // item bottom
        } else {
            // For spanCount 4 and spacing_h 40 this gives 0/30, 10/20, 20/10 and 30/0, leaving
            // both outer edges flush.
            outRect.left = column * spacing_h / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing_h - (column + 1) * spacing_h / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // The first row gets no top offset; every later row is pushed down by spacing_v.
            if (position >= spanCount) {
                outRect.top = spacing_v; // item top
            }
        }
    }

}
