/*
 * Binds ranking rows. The zero-based currentPosition inherited from RecyclerAdapter picks a medal
 * image for the first three rows and a plain number for the rest. Each row then shows a round
 * avatar, the nickname, the area text without province and the amount.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.mycity.MyMainCityItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class CityChartsItemAdapter extends RecyclerAdapter<MyMainCityItem> {
    public CityChartsItemAdapter(Context context, int layoutId, List<MyMainCityItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MyMainCityItem item) {

        // Every case sets the visibility of both the medal image and the number view, since a
        // reused row may have shown the other one.
        switch (currentPosition) {
            case 0://第一名序号为0
                holder.setImageResource(R.id.item_charts_sort_img, R.drawable.icon_top_1);
                holder.getView(R.id.item_charts_sort_position).setVisibility(View.GONE);
                holder.getView(R.id.item_charts_sort_img).setVisibility(View.VISIBLE);
                break;

            case 1://第二名
                holder.setImageResource(R.id.item_charts_sort_img, R.drawable.icon_top_2);
                holder.getView(R.id.item_charts_sort_position).setVisibility(View.GONE);
                holder.getView(R.id.item_charts_sort_img).setVisibility(View.VISIBLE);
                break;

            case 2://第三名
                holder.setImageResource(R.id.item_charts_sort_img, R.drawable.icon_top_3);
                holder.getView(R.id.item_charts_sort_position).setVisibility(View.GONE);
                holder.getView(R.id.item_charts_sort_img).setVisibility(View.VISIBLE);
                break;

            default:
                // Ranks are shown from 1, so currentPosition 3 shows "4" and currentPosition 9
                // shows "10".
                int position = currentPosition + 1;
                holder.setText(R.id.item_charts_sort_position, String.valueOf(position));
                holder.getView(R.id.item_charts_sort_img).setVisibility(View.GONE);
                holder.getView(R.id.item_charts_sort_position).setVisibility(View.VISIBLE);
                break;
        }

        ImageView userImage = (ImageView) holder.getView(R.id.item_charts_user_img);
        ImageTools.getGlideImageLoader().showCircleImage(context, userImage, item.headimgurl, null);

        holder.setText(R.id.item_charts_user_name, item.nickname);
        holder.setText(R.id.item_charts_city, item.creatShowAreaNoProvince());
        // amount is held as a String and parsed here. A null value throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        holder.setText(R.id.item_charts_amount, MousekeTools.getShowDouble(Double.parseDouble(item.amount), 2));

    }

}
