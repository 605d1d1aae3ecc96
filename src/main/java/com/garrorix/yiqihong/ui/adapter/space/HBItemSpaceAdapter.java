/*
 * Fills a red-pack ad row: the creation time split into day and month labels, the first ad image,
 * the description, and the browse, comment and like counts. Everything except the image and browse
 * text is read from the item's redPackOrderInfo, which must not be null.
 */
package com.garrorix.yiqihong.ui.adapter.space;

import android.content.Context;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class HBItemSpaceAdapter extends RecyclerAdapter<HBItem> {



    public HBItemSpaceAdapter(Context context, int layoutId, List<HBItem> mDatas) {
        super(context, layoutId, mDatas);

    }

    @Override
    public void convert(RecyclerViewHolder holder, HBItem item) {
        holder.setText(R.id.item_hb_space_day, MousekeTools.getDateFromTime(item.redPackOrderInfo.createTime,"dd"));
        String month = MousekeTools.getDateFromTime(item.redPackOrderInfo.createTime,"MM月");
        // The month comes as "MM月", so a leading zero is cut: "03月" becomes "3月", while "12月"
        // stays as it is.
        holder.setText(R.id.item_hb_space_month, month.startsWith("0")?month.substring(1,month.length()):month);
        ImageView img = (ImageView) holder.getView(R.id.item_hb_ad_img);
        ImageTools.getGlideImageLoader().showImage(context,img,item.creatFirstAdImgUrl(),null);
        holder.setText(R.id.item_hb_ad_title, item.redPackOrderInfo.advertisingDescription);
        holder.setText(R.id.item_hb_guanzhu_count, item.creatBrowseCountStr());
        // Counts are turned into text by concatenation with an empty string.
        holder.setText(R.id.item_hb_rate_count, item.redPackOrderInfo.commentCount+"");
        holder.setText(R.id.item_hb_zan_count, item.redPackOrderInfo.likeCount+"");

    }
}
