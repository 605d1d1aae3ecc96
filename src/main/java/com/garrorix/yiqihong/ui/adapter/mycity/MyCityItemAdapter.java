/*
 * Binds MainCityDealBean rows for the user's own community list. Each row gets an avatar, address,
 * nickname, buy price, creation time and profit. The type field chooses whether a row shows the
 * edit-notice text or the tag layout. setType only stores the value, so rows pick it up on their
 * next bind. Taps on the edit-notice text are forwarded as adapter positions to the Listener
 * registered through setmListener.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class MyCityItemAdapter extends BaseQuickAdapter {
    /**
     * Display mode read at bind time: 0 shows editNoticeTxt and hides tagLL, and any other value
     * does the reverse.
     */
    private int type = 0;
    /**
     * Receives edit-notice taps; it must be set before such a tap, since onClick calls it
     * directly.
     */
    Listener mListener;

    public MyCityItemAdapter(int layoutResId, @Nullable List datas) {
        super(layoutResId, datas);
    }
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCityItem(holder, (MainCityDealBean)item);
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * 排布-我的小区Item
     *
     * @param bindCityItem
     */
    protected void bindCityItem(final BaseViewHolder holder, MainCityDealBean bindCityItem) {
        ImageView userCityHeadImage;
        userCityHeadImage = holder.getView(R.id.userCityHeadImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext,userCityHeadImage, bindCityItem.headImg,null);

        holder.setText(R.id.addressTxt, bindCityItem.getAddress());
        holder.setText(R.id.nickNameTxt, bindCityItem.nickName);
        holder.setText(R.id.buyPriceTxt, MousekeTools.getShowDouble(bindCityItem.buyPrice, 2));
        holder.setText(R.id.createTimeTxt, MousekeTools.getDateFromTime(bindCityItem.createTime, "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.profitTxt, bindCityItem.getProfit());
        // Each branch sets both views, so a recycled holder never keeps the visibility of the
        // other mode.
        if (type == 0){
            holder.setVisible(R.id.editNoticeTxt,true);
            holder.setVisible(R.id.tagLL,false);
        }else {
            holder.setVisible(R.id.editNoticeTxt,false);
            holder.setVisible(R.id.tagLL,true);
        }
        // A fresh listener is attached on every bind, and the position is read when the tap
        // happens rather than captured at bind time.
        holder.getView(R.id.editNoticeTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.click(holder.getAdapterPosition());
            }
        });
    }
    public void setmListener(Listener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback that receives the adapter position of the row whose edit-notice text was tapped.
     */
    public interface Listener{
        void click(int position);
    }

}
