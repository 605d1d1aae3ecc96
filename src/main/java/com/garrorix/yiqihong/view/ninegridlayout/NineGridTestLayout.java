/*
 * setUrlList rebuilds the children: one center-cropped ImageView per shown url, each loaded
 * through the shared Glide loader, then asks for a new layout. onMeasure and onLayout work out the
 * column count and cell size from the child count alone. setIsShowAll must be called before
 * setUrlList, because the number of views is fixed there. itemPosition is read when a picture is
 * tapped, so later calls to setItemPosition change what is reported.
 */
package com.garrorix.yiqihong.view.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrorix.yiqihong.api.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a post's pictures: square cells in three columns (two for four pictures, one wider cell
 * for a single picture), at most nine unless setIsShowAll(true). A tapped picture goes to the
 * listener.
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private List<String> urlList = new ArrayList<>();
    private OnItemPictureClickListener listener;
    private int itemPosition;
    private boolean showAll = false;
    /**
     * The gap in pixels, converted from dp in setSpacing; zero until that is called.
     */
    private float spacing;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /** Gap between the pictures, in dp. */
    public void setSpacing(float spacing) {
        this.spacing = spacing * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setUrlList(List<String> urls) {
        // null becomes an empty list, which leaves no children and a content height of zero. The
        // list is kept and read again on each tap.
        urlList = urls == null ? new ArrayList<String>() : urls;
        removeAllViews();
        // e.g. 12 urls give 9 pictures, or all 12 when showAll is set.
        int count = showAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemPictureClick(itemPosition, index, urlList.get(index), urlList, imageView);
                    }
                }
            });
            addView(imageView);
            ImageTools.getGlideImageLoader().showImage(getContext(), imageView, urlList.get(i), null);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // 1 picture gives 1 column, 4 give 2 (a 2x2 block), and any other count gives 3.
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            // A single picture gets two thirds of the width with no spacing taken off, e.g. 400 px
            // of 600 px.
            return width * 2 / 3;
        }
        // Three cells and two gaps fill the width: 960 px with 12 px spacing gives (960 - 24) / 3
        // = 312 px. The cell stays one third of the width even with two columns.
        return (int) ((width - spacing * 2) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = cellSize(width);
        // Ceiling division: 7 pictures in 3 columns need (7 + 2) / 3 = 3 rows, and 0 pictures need
        // 0 rows.
        int rows = (count + columns() - 1) / columns();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows plus the gaps between them, e.g. 3 rows of 312 px with 12 px spacing give 960 px;
        // the padding is added after.
        int height = rows == 0 ? 0 : (int) (rows * cell + (rows - 1) * spacing);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            // The column is i % columns and the row is i / columns; picture 4 in 3 columns lands
            // in column 1, row 1, offset by cell + spacing both ways.
            int left = getPaddingLeft() + (int) ((i % columns) * (cell + spacing));
            int top = getPaddingTop() + (int) ((i / columns) * (cell + spacing));
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
