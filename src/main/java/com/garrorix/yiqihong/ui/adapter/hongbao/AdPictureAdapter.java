/*
 * Loads the thumbnailUrl of each HBUploadImg into the row's image view. spanCount is 3 unless the
 * second constructor sets it. caculation uses spanCount to size an image view as a square cell.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;

import java.util.List;

public class AdPictureAdapter extends RecyclerAdapter<HBUploadImg> {
    private int spanCount = 3;
    public AdPictureAdapter(Context context, int layoutResId, List<HBUploadImg> datas) {
        super(context, layoutResId, datas);
    }

    public AdPictureAdapter(Context context, int layoutResId, List<HBUploadImg> datas,int spanCount) {
        super(context, layoutResId, datas);
        this.spanCount = spanCount;
    }

    @Override
    public void convert(RecyclerViewHolder holder, HBUploadImg item) {
        ImageView imageView = holder.getView(R.id.item_adimg_img);
        ImageTools.getGlideImageLoader().showImage(context, imageView,item.thumbnailUrl, null);
    }

    /**
     * side = (screen width − 2 × 18dp) / spanCount, in pixels. For example, a 1080px-wide screen
     * at density 3 gives 18dp = 54px, and (1080 − 108) / 3 = 324px per side. The params are
     * LinearLayout ones, so they fit a view whose parent is a LinearLayout.
     */
    private void caculation(ImageView view){
        int rightInterval = DisplayUtil.dp2px(context,18);
        int itemWidth = (ScreenUtil.getScreenWidth() - rightInterval*2) / spanCount;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        view.setLayoutParams(params);
    }
}
