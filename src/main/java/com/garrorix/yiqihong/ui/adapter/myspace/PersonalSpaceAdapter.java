/*
 * Binds HBItemEmpty entries into a list of the user's posts. Each row shows a logo, a title, the
 * day and month taken from createTime, and browse, like and comment counters. Besides the normal
 * convert path, there is a payload overload. It first runs the superclass binding. Then, when the
 * first payload is the integer 0, it rewrites the three counters from the item stored in mData.
 */
package com.garrorix.yiqihong.ui.adapter.myspace;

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

public class PersonalSpaceAdapter extends BaseQuickAdapter {
    public PersonalSpaceAdapter(int layoutResId, @Nullable List datas) {
        super(layoutResId, datas);
    }
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindSpaceItem(holder, (HBItemEmpty)item);
    }

    /**
     * 排布-我的发布item排布
     *
     * @param spaceItem
     */
    protected void bindSpaceItem(BaseViewHolder holder, HBItemEmpty spaceItem) {
        ImageView logoImage;
        logoImage = holder.getView(R.id.logoImage);
        ImageTools.getGlideImageLoader().showImage(mContext,logoImage, spaceItem.logoImg,R.dimen.image_round,null);
        holder.setText(R.id.descriptionTxt, spaceItem.title);
        // Day and month both come from the same createTime, using the patterns "dd" and "MM"; the
        // month gets a 月 suffix.
        holder.setText(R.id.dayTxt, MousekeTools.getDateFromTime(spaceItem.createTime, "dd"));
        holder.setText(R.id.monthTxt, MousekeTools.getDateFromTime(spaceItem.createTime, "MM") + "月");
        holder.setText(R.id.appBrowseNumTxt, spaceItem.appBrowseNum);
        holder.setText(R.id.likeNumTxt, spaceItem.likeNum);
        holder.setText(R.id.commentNum, spaceItem.commentNum);

    }

    /**
     * 更新
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    /**
     * An empty payload list means only the superclass binding runs. Only the first payload is
     * inspected, and it is cast to int, so a payload of another type throws ClassCastException.
     */
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
        if (!payloads.isEmpty()) {
            int type = (int) payloads.get(0);
            if (type == 0) {
                // Counts are read back from mData at this position, so the data list must already
                // hold the new values when the payload notification is sent.
                HBItemEmpty spaceItem = (HBItemEmpty) mData.get(position);
                helper.setText(R.id.appBrowseNumTxt, spaceItem.appBrowseNum);
                helper.setText(R.id.likeNumTxt, spaceItem.likeNum);
                helper.setText(R.id.commentNum, spaceItem.commentNum);
            }
        }
    }

}
