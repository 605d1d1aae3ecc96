/*
 * Binds trade-hall rows showing the earlier holder and the new holder side by side, each with
 * round avatar, nickname and amount. Each row also shows a profit line, the area, and time text
 * built by TimeUtil from tradingTime.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.content.Context;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.TimeUtil;

import java.util.List;

public class HallCityItemAdapter extends RecyclerAdapter<MainCityDealItem> {
    public HallCityItemAdapter(Context context, int layoutId, List<MainCityDealItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MainCityDealItem item) {

        ImageView sellerHead = (ImageView) holder.getView(R.id.item_hall_seller_head);
        ImageView buyerHead = (ImageView) holder.getView(R.id.item_hall_buyer_head);

        ImageTools.getGlideImageLoader().showCircleImage(context, sellerHead, item.userCasteOldHeadimgurl, null);
        ImageTools.getGlideImageLoader().showCircleImage(context, buyerHead, item.userCasteNewHeadimgurl, null);

        holder.setText(R.id.item_hall_seller_name, item.userCasteOldNikename);
        holder.setText(R.id.item_hall_buyer_name, item.userCasteNewNikename);

        // Both amounts are strings parsed to double before formatting, so each must hold numeric
        // text.
        holder.setText(R.id.item_hall_seller_amount, MousekeTools.getShowDouble(Double.parseDouble(item.formerAmount), 2));
        holder.setText(R.id.item_hall_buyer_amount, MousekeTools.getShowDouble(Double.parseDouble(item.amount), 2));
        // A formerId of 0 hides the profit view, and any other value shows it. The text below is
        // written either way, so visibility alone decides what a reused row shows.
        if (item.formerId == 0) {
            holder.setVisible(R.id.item_hall_profit, false);
        } else {
            holder.setVisible(R.id.item_hall_profit, true);
        }
        holder.setText(R.id.item_hall_profit, item.creatShowProfit());
        holder.setText(R.id.item_hall_city, item.creatShowArea());
        // tradingTime is converted to a String because getNewsTimeText takes its input as text.
        holder.setText(R.id.item_hall_time, TimeUtil.getNewsTimeText(String.valueOf(item.tradingTime)));
    }

}
