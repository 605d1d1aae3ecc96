/*
 * RecyclerView adapter that shows each CustomProfitItem's showName and its money, formatted with
 * two decimals, in the two text views of the layout passed in. The context, layout id and list go
 * straight to RecyclerAdapter.
 */
package com.garrorix.yiqihong.ui.adapter.wallet;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.wallet.CustomProfitItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class ItemProfitAdapter extends RecyclerAdapter<CustomProfitItem> {
    public ItemProfitAdapter(Context context, int layoutId, List<CustomProfitItem> listData) {
        super(context, layoutId, listData);
    }

    @Override
    public void convert(RecyclerViewHolder holder, CustomProfitItem model) {
        // The layout passed as layoutId must contain both item_custom_profit_name and
        // item_custom_profit_value for these calls to find their views.
        holder.setText(R.id.item_custom_profit_name, model.showName);
        holder.setText(R.id.item_custom_profit_value, MousekeTools.getShowDouble(model.money, 2));
    }
}
