/*
 * Shows goods-management function entries as rows, each with a name and an icon taken from the
 * item; the base RecyclerAdapter inflates the given layout and holds the data list.
 */
package com.garrorix.yiqihong.ui.adapter.shop;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.shop.GoodManagerFunctionItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class GoodManagerFunctionAdapter extends RecyclerAdapter<GoodManagerFunctionItem> {


    public GoodManagerFunctionAdapter(Context context, int layoutId, List<GoodManagerFunctionItem> mDatas) {
        super(context, layoutId, mDatas);

    }

    /**
     * Binds name and resId onto the item_hy views, so the layout passed to the constructor must
     * contain both ids.
     */
    @Override
    public void convert(RecyclerViewHolder holder, final GoodManagerFunctionItem item) {
        holder.setText(R.id.item_hy_name, item.name);
        holder.setImageResource(R.id.item_hy_img, item.resId);
    }




}
