/*
 * Binds each function entry to a row whose only bound content is the entry's name; this adapter
 * sets no click handlers of its own.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

/**
 * 红包功能列表adapter
 */
public class SendHBFunctionAdapter extends RecyclerAdapter<HBFunctionItem> {

    public SendHBFunctionAdapter(Context context, int layoutId, List<HBFunctionItem> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(RecyclerViewHolder holder, HBFunctionItem item) {

        holder.setText(R.id.item_hy_name, item.name);
    }
}
