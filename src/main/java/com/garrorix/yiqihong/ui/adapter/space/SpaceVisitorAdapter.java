/*
 * Shows visitors as round avatars only, one per item, loaded from headimgUrl; no name or text is
 * bound, and RecyclerAdapter handles inflation and the list.
 */
package com.garrorix.yiqihong.ui.adapter.space;

import android.content.Context;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.space.Visitor;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class SpaceVisitorAdapter extends RecyclerAdapter<Visitor> {


    public SpaceVisitorAdapter(Context context, int layoutId, List<Visitor> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Visitor item) {
        // item_getterimg_img must be an ImageView in the given layout, or the cast fails.
        ImageView headImageView = (ImageView) holder.getView(R.id.item_getterimg_img);
        ImageTools.getGlideImageLoader().showCircleImage(context,headImageView,item.headimgUrl,null);
    }
}
