/*
 * Binds MainCityDealBean rows into a ranking list built on BaseQuickAdapter. convert casts each
 * item and passes it to bindRankItem. bindRankItem shows a medal image at adapter positions 0 to 2
 * and a two-digit rank label everywhere else. It then fills the avatar, address, nickname and
 * current price. getPosition turns the zero-based adapter position into the rank text that is
 * displayed.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class MainCityRankListAdapter extends BaseQuickAdapter {


    public MainCityRankListAdapter(int layoutResId, @Nullable List datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindRankItem(holder, (MainCityDealBean)item);
    }
    /**
     * 排布-排行item排布
     *
     * @param bindRankItem
     */
    protected void bindRankItem(BaseViewHolder holder, MainCityDealBean bindRankItem) {
        ImageView imageNum;
        // Both views are reset to the text-label state before the position check because holders
        // are recycled. Without the reset, a holder that showed the first-place image and is later
        // rebound at position 7 would keep that image.
        imageNum = holder.getView(R.id.imageNum);
        imageNum.setVisibility(View.GONE);
        TextView rankingTxt = holder.getView(R.id.rankingTxt);
        rankingTxt.setVisibility(View.VISIBLE);
        holder.setVisible(R.id.rankingTxt,true);
        // Only positions 0, 1 and 2 swap the text label for the first, second and third place
        // images; every later position keeps the text visible.
        if (holder.getAdapterPosition()== 0){
            imageNum.setVisibility(View.VISIBLE);
            imageNum.setImageResource(R.drawable.icon_rank_list_first);
            rankingTxt.setVisibility(View.GONE);
        }else if (holder.getAdapterPosition()== 1){
            imageNum.setVisibility(View.VISIBLE);
            rankingTxt.setVisibility(View.GONE);
            imageNum.setImageResource(R.drawable.icon_rank_list_second);
        }else if (holder.getAdapterPosition()== 2){
            imageNum.setVisibility(View.VISIBLE);
            rankingTxt .setVisibility(View.GONE);
            imageNum.setImageResource(R.drawable.icon_rank_list_third);
        }
        // The rank text is written for every row, including medal rows where it is hidden;
        // position 4, for example, gets "05".
        holder.setText(R.id.rankingTxt,getPosition(holder.getAdapterPosition()));
        ImageView cityUserHeadImage = holder.getView(R.id.cityUserHeadImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext,cityUserHeadImage, bindRankItem.headImg,null);
        holder.setText(R.id.addressTxt, bindRankItem.getAddress());
        holder.setText(R.id.nickNameTxt, bindRankItem.nickName);
        holder.setText(R.id.currentPriceTxt, MousekeTools.getShowDouble(bindRankItem.currentPrice, 2));
    }

    /**
     * Adds one to the zero-based position and zero-pads results below 10. Position 0 gives "01", 8
     * gives "09" and 9 gives "10". A position of -1 yields "00".
     */
    private String getPosition(int adapterPosition) {
        int num = adapterPosition+1;
        if (num < 10){
            return "0"+(num);
        }else {
            return ""+(num);
        }
    }

}
