/*
 * Binds each MerchantsEmptyBean to an investment listing row. The row shows title, brand,
 * investment amount, region, the browse, intention and share counts, creation time, and one
 * picture fetched through the loader from ImageTools.
 */
package com.garrorix.yiqihong.ui.adapter.merchants;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmptyBean;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class MerChantsAdapter extends RecyclerAdapter<MerchantsEmptyBean> {
    public MerChantsAdapter(Context context, int layoutId, List<MerchantsEmptyBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(RecyclerViewHolder holder, MerchantsEmptyBean item) {

        holder.setText(R.id.titleTxt, item.investTitle);
        holder.setText(R.id.brandTxt, item.investBrandName);
        holder.setText(R.id.investMoneyTxt, item.investTZMoney + "");
        holder.setText(R.id.investMoneyTxt, "投资金额：" + item.investTZMoney);
        // Each label prefix is joined inline with the raw value, so a browse count of 12 shows as
        // "浏览次数：12".
        holder.setText(R.id.areaTxt, "招商地区：" + item.investCountry);
        holder.setText(R.id.seeNumTxt, "浏览次数：" + item.investBrowseCount);
        holder.setText(R.id.willNumTxt, "意向次数：" + item.investIntentionCount);
        holder.setText(R.id.shareNumTxt, "分享次数：" + item.investShareCount);
        holder.setText(R.id.timeTxt, item.investCreateTime);
        // Only the first entry of investImages is shown. The list must be non-null and hold at
        // least one image, because get(0) on an empty list throws IndexOutOfBoundsException.
        ImageTools.getGlideImageLoader().showImage(context, holder.getView(R.id.image), item.investImages.get(0).url, null);


    }

}
