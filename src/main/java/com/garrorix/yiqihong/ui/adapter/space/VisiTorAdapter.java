/*
 * Shows visitors as rows with a round avatar, a nickname and signature text built by
 * creatSignature; it binds the same Visitor type as SpaceVisitorAdapter but fills more views.
 */
package com.garrorix.yiqihong.ui.adapter.space;

import android.content.Context;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.space.Visitor;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class VisiTorAdapter extends RecyclerAdapter<Visitor> {


    public VisiTorAdapter(Context context, int layoutId, List<Visitor> mDatas) {
        super(context, layoutId, mDatas);

    }

    @Override
    public void convert(RecyclerViewHolder holder, Visitor item) {

        ImageView headImageView = (ImageView) holder.getView(R.id.headImage);
        String imgUrl = item.headimgUrl;
        // Logs the avatar URL on every bind, including each time a recycled row is rebound while
        // scrolling.
        PGLog.e("imgUrl = "+imgUrl);
        ImageTools.getGlideImageLoader().showCircleImage(context,headImageView,imgUrl,null);
        holder.setText(R.id.nickNameTxt, item.nickName);
        holder.setText(R.id.signatureTxt, item.creatSignature());

    }
}
