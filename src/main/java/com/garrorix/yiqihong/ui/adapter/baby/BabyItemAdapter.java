/*
 * RecyclerAdapter over YQHUser items that fills each row's avatar, nickname and signature views by
 * id.
 */
package com.garrorix.yiqihong.ui.adapter.baby;

import android.content.Context;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

/**
 * Baby (invited user) row with avatar, nickname and signature.
 */
public class BabyItemAdapter extends RecyclerAdapter<YQHUser> {

    public BabyItemAdapter(Context context, int layoutId, List<YQHUser> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, YQHUser item) {
        // The row layout needs headImage, nickNameTxt and signatureTxt; the holder looks each up
        // once and caches it.
        ImageView headImageView = holder.getView(R.id.headImage);
        // The avatar is loaded as a circle through the shared Glide loader.
        ImageTools.getGlideImageLoader().showCircleImage(context, headImageView, item.headImg, null);
        holder.setText(R.id.nickNameTxt, item.nickName);
        holder.setText(R.id.signatureTxt, item.signature);
    }
}
