/*
 * Shows a round avatar for each HBGetter. An item flagged isMore shows the fixed more_hb_getter
 * drawable instead of a user picture.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HBGetter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class HBGetterAdapter extends RecyclerAdapter<HBGetter> {
    public HBGetterAdapter(Context context, int layoutResId, List<HBGetter> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, HBGetter item) {
        ImageView getterImg = holder.getView(R.id.item_getterimg_img);
        // isMore items never read headImgUrl, so that field may be empty on them.
        if (item.isMore){
            ImageTools.getGlideImageLoader().showCircleImage(context, getterImg,R.drawable.more_hb_getter, null);
        }else {
            ImageTools.getGlideImageLoader().showCircleImage(context, getterImg,item.headImgUrl, null);
        }

    }
}
