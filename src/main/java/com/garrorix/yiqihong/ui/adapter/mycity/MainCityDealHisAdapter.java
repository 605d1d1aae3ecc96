/*
 * Binds a deal history list: avatar, amount, nickname and trade time for each row, and a buy or
 * sell tag. The first row gets the label 当前城主, and the other rows show the creatZhuanMoney text on
 * a red background.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.mycity.MyMainCityItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;

public class MainCityDealHisAdapter extends RecyclerAdapter<MyMainCityItem> {
    public MainCityDealHisAdapter(Context context, int layoutId, List<MyMainCityItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MyMainCityItem item) {

        ImageView head = (ImageView) holder.getView(R.id.item_deal_head);
        ImageTools.getGlideImageLoader().showCircleImage(context, head, item.headimgurl, null);

        // currentPosition 0 gets orange-red 当前城主 text. Any other row gets white text on
        // bg_red_noradius with the string from creatZhuanMoney.
        if (currentPosition == 0) {
            TextViewRegular tv = (TextViewRegular) holder.getView(R.id.item_deal_area);
            holder.setTextColor(R.id.item_deal_area, Color.parseColor("#FC3C00"));
            holder.setText(R.id.item_deal_area, "当前城主");
        } else {
            holder.setTextColor(R.id.item_deal_area, Color.parseColor("#ffffff"));
            TextViewRegular tv = (TextViewRegular) holder.getView(R.id.item_deal_area);
            tv.setBackgroundResource(R.drawable.bg_red_noradius);
            tv.setText(item.creatZhuanMoney());
        }

        // amount is a String parsed to double, so it must hold numeric text.
        holder.setText(R.id.item_deal_money, MousekeTools.getShowDouble(Double.parseDouble(item.amount), 2));
        holder.setText(R.id.item_deal_user, item.nickname);
        holder.setText(R.id.item_deal_buytime, TimeUtil.getNewsTimeText(String.valueOf(item.tradingTime)));
        TextViewRegular tagTv = (TextViewRegular) holder.getView(R.id.item_deal_his_buytag);
        // This tag follows getLayoutPosition rather than currentPosition. Layout position 0 shows
        // "买" on a red corner background, and every other row shows "卖" on yellow.
        if (holder.getLayoutPosition() == 0) {
            tagTv.setText("买");
            tagTv.setBackgroundResource(R.drawable.bg_red_right_btm_radius);
        } else {
            tagTv.setText("卖");
            tagTv.setBackgroundResource(R.drawable.bg_yellow_right_btm_radius);
        }

    }

}
