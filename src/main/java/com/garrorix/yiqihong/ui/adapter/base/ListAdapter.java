/*
 * Supplies count, item and id from one list, leaving subclasses only getView.
 */
package com.garrorix.yiqihong.ui.adapter.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list; subclasses build the rows in getView.
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected List<T> list;

    public ListAdapter(List<T> list) {
        // Null becomes an empty list, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when items move.
        return position;
    }
}
