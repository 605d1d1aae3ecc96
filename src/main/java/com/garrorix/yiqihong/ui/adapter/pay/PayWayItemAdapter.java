/*
 * Shows each PayWay as a row with its name and its icon resource, using the project's
 * RecyclerAdapter base. That base takes the context, row layout and item list through its
 * constructor and calls convert for each row.
 */
package com.garrorix.yiqihong.ui.adapter.pay;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.pay.PayWay;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class PayWayItemAdapter extends RecyclerAdapter<PayWay> {

    public PayWayItemAdapter(Context context, int layoutId, List<PayWay> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(RecyclerViewHolder holder,final PayWay item) {
        holder.setText(R.id.item_pay_way_name, item.name);
        holder.setImageResource(R.id.item_pay_way_img, item.resIcon);
    }



}
