package com.garrorix.yiqihong.ui.adapter.core;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for RecyclerAdapter: caches the row's child views by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is a per-row cache. An id with no view stores null, which reads back as missing, so the
     * lookup repeats.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. A wrong view type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * The row's own view: a swipe-menu list (SwipeMenuRecyclerView) puts another view in itemView
     * around it, and a tap on the row reaches this one.
     */
    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setVisible(int viewId, boolean visible) {
        // A hidden view is GONE, so it takes no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
