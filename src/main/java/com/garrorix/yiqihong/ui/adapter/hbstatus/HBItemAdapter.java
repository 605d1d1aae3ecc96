/*
 * Binds HBItemEmpty entries into rows with a round avatar, a rounded logo image, nickname, title,
 * one timestamp and three counters, all as plain text. The type given to the constructor decides
 * which timestamp is shown. The untyped convert casts every entry to HBItemEmpty, so the data list
 * must hold only that class. A payload refresh with value 0 rewrites just the counters.
 */
package com.garrorix.yiqihong.ui.adapter.hbstatus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class HBItemAdapter extends BaseQuickAdapter {
    //type=0 显示创建时间，否则显示打开时间
    private int type = -1;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (HBItemEmpty) item);
    }

    public HBItemAdapter(int layoutResId, @Nullable List<HBItemEmpty> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    protected void bindItem(BaseViewHolder helper, HBItemEmpty item) {
        ImageView hb_user_img = helper.getView(R.id.headImage);
        ImageView hb_type_img = helper.getView(R.id.hbImage);
        //加载头像
        ImageTools.getGlideImageLoader().showCircleImage(mContext, hb_user_img, item.headImg, null);
        //加载红包图片
        ImageTools.getGlideImageLoader().showImage(mContext, hb_type_img, item.logoImg, R.dimen.image_round, null);
        helper.setText(R.id.nickNameTxt, item.nickName);
        helper.setText(R.id.descriptionTxt, item.title);
        if (type==0){
            // 创建时间
            helper.setText(R.id.timeTxt, MousekeTools.getDateFromTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));
        }else{
            // 打开时间
            helper.setText(R.id.timeTxt, MousekeTools.getDateFromTime(item.openTime, "yyyy-MM-dd HH:mm:ss"));
        }
        helper.setText(R.id.appBrowseNumTxt,item.appBrowseNum);
        helper.setText(R.id.likeNumTxt,item.likeNum);
        helper.setText(R.id.commentNum,item.commentNum);

    }

    /**
     * The raw-typed override from the base class sends the call on to the typed overload below,
     * casting the holder to BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    /**
     * The full bind runs first. After that, only a first payload equal to 0 does more work: it
     * rewrites the browse, like and comment counters from mData, and the avatar, logo, texts and
     * time stay as the full bind left them. The first payload must be an Integer.
     */
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) return;
        int diffState = (int) payloads.get(0);
        if (diffState == 0) {
            HBItemEmpty item = (HBItemEmpty) mData.get(position);
            //红包的总浏览数
            holder.setText(R.id.appBrowseNumTxt,item.appBrowseNum);
            // 红包的总赞数
            holder.setText(R.id.likeNumTxt,item.likeNum);
            // 红包的总评论数
            holder.setText(R.id.commentNum,item.commentNum);
        }
    }
}
