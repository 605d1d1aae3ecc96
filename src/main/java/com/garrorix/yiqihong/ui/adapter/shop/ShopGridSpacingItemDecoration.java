/*
 * Spaces shop grid cells by size on top and left, with no bottom offset and a right offset chosen
 * by column. The margin fields are changed during each call and restored by init afterwards, so
 * one item's zeroed right margin never reaches the next item.
 */
package com.garrorix.yiqihong.ui.adapter.shop;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShopGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int size;

    private int top_margin;
    private int left_margin;
    private int right_margin;
    private int bottom_margin;

    public ShopGridSpacingItemDecoration(int size) {
        this.top_margin = size;
        this.left_margin = size;
        this.right_margin = size;
        this.bottom_margin = size;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

            int itemPosition = parent.getChildAdapterPosition(view);

        // Non-grid layout managers keep the all-zero offsets from the superclass call.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            // The remainder is the column: columns 0 and 1 get right 0, others keep size; with
            // spanCount 3, position 5 is column 2 and keeps it.
            int itemRowNum = itemPosition % spanCount;
            if (itemRowNum == 0) {
                right_margin = 0;
            } else if (itemRowNum == 1 ) {
                right_margin = 0;
            }

            outRect.top = top_margin;
            outRect.left = left_margin;
            outRect.right = right_margin;
            outRect.bottom = 0;

        }

        init();
    }

    private void init() {
        top_margin = size;
        left_margin = size;
        right_margin = size;
        bottom_margin = size;
    }
}
