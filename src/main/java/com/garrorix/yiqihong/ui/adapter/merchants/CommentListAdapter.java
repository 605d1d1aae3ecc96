/*
 * Binds each investComment to a comment row, copying its name, creation time, phone, address and
 * comment text into five text views.
 */
package com.garrorix.yiqihong.ui.adapter.merchants;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.merchants.investComment;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class CommentListAdapter extends RecyclerAdapter<investComment> {
    public CommentListAdapter(Context context, int layoutId, List<investComment> datas) {
        super(context, layoutId, datas);
    }


    /**
     * Overrides the base binding hook for one row. All five views are written on every call, so a
     * reused row keeps no text from the item it showed before.
     */
    @Override
    public void convert(RecyclerViewHolder holder, investComment item) {

        holder.setText(R.id.messageNameTxt, item.name);
        holder.setText(R.id.liveMessagetimeTxt, item.comCreateTime);
        holder.setText(R.id.messagePhone, item.phone);
        holder.setText(R.id.messageAddress, item.address);
        holder.setText(R.id.messageDesTxt, item.comment);
    }

}
