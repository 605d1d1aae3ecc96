/*
 * Binds MainCityDealBean trades. Each row shows the address, round avatars and nicknames for
 * seller and buyer, the earlier price and the current price, the profit text and the full trade
 * date and time.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class MainCityBusinessAdapter extends BaseQuickAdapter {

    public MainCityBusinessAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // Every element of the data list must be a MainCityDealBean, or this cast throws
        // ClassCastException.
        bindDeal(helper, (MainCityDealBean) o);
    }

    /**
     * The two prices go to getShowDouble without string parsing, unlike the amount strings in
     * other adapters. The time uses a pattern with year and seconds rather than the month-day
     * form.
     */
    protected void bindDeal(final BaseViewHolder holder, MainCityDealBean bean) {
        /*布局内容*/
        holder.setText(R.id.addressTxt, bean.getAddress());/*地址*/
        /*卖家头像*/
        ImageView sellerHeadView = holder.getView(R.id.sellerUserImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext,sellerHeadView, bean.sellerHeadImg,null);
        /*买家头像*/
        ImageView buyerHeadView = holder.getView(R.id.buyerUserImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext,buyerHeadView, bean.buyerHeadImg,null);
        /*卖家昵称*/
        holder.setText(R.id.sellerNickNameTxt, bean.sellerNickName);
        /*买家昵称*/
        holder.setText(R.id.buyerNickName, bean.buyerNickName);
        /*卖家收入*/
        holder.setText(R.id.sellerPriceTxt, MousekeTools.getShowDouble(bean.beforePrice, 2));
        /*买家付出*/
        holder.setText(R.id.buyerPriceTxt, MousekeTools.getShowDouble(bean.currentPrice, 2));
        /*卖家收益*/
        holder.setText(R.id.profitTxt, bean.getProfit());
        /*时间*/
        holder.setText(R.id.timeTxt, MousekeTools.getDateFromTime(bean.createTime, "yyyy-MM-dd HH:mm:ss"));
    }
}
