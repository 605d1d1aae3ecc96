/*
 * Shows the poster choices as a list of images. Each data item is an Integer, and bindPosterItem
 * unboxes it and passes it to the Glide-backed image loader, which draws it into the headImage
 * view.
 */
package com.garrorix.yiqihong.ui.adapter.qr;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;

import java.util.List;

public class HaiBaoAdapter extends BaseQuickAdapter {
    public HaiBaoAdapter(int layoutResId, @Nullable List datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item must be an Integer; a null item fails when intValue is called.
        bindPosterItem(holder, (Integer)item);
    }

    /**
     * 排布-选择海报item
     */
    protected void bindPosterItem(BaseViewHolder holder, Integer bindPosterItem) {
        ImageView logoImage;
        logoImage = holder.getView(R.id.headImage);
        ImageTools.getGlideImageLoader().showImage(mContext,logoImage, bindPosterItem.intValue(),null);

    }
}
