/*
 * Stand-in for hongyangAndroid's FlowLayout TagAdapter (com.zhy.view.flowlayout.TagAdapter),
 * written from the app's calls.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a {@link TagFlowLayout}, one per item of its list.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    /**
     * The library also accepts an array and keeps track of selected tags, which this stub lacks.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /** The view showing one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Rebuilds the layout's tag views from the list. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}
