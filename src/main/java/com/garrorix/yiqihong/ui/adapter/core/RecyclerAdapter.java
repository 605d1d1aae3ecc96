/*
 * onCreateViewHolder inflates layoutId and attaches click and long-click handlers once per holder;
 * onBindViewHolder records the position and calls the subclass's convert with that item. The
 * handlers read the holder's adapter position at tap time, so after inserts or removals they still
 * report the right item, and taps on a row that has none are dropped.
 */
package com.garrorix.yiqihong.ui.adapter.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for a list of items that all use one row layout; subclasses fill a row in convert.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> items;
    /**
     * Position of the row being bound, valid while convert runs.
     */
    protected int currentPosition;
    /**
     * One listener serves both kinds of click; with none set, taps do nothing and long presses are
     * not consumed.
     */
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract void convert(RecyclerViewHolder holder, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read now rather than captured, because the holder is reused for other rows.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(parent, v, items.get(position), position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The listener's return value decides whether the long press is consumed.
                    return onItemClickListener.onItemLongClick(parent, v, items.get(position), position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Set before convert so a subclass can read it while binding.
        currentPosition = position;
        convert(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getData() {
        return items;
    }

    /**
     * Shows the given list (null shows nothing).
     */
    public void notifyDataSetChanged(List<T> items) {
        // Replaces the reference rather than copying; the caller's list is used from then on.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, Object data, int position);

        boolean onItemLongClick(ViewGroup parent, View view, Object data, int position);
    }
}
