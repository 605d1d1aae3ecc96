/*
 * Displays a list of images, each stretched to the full screen width with its aspect ratio kept.
 * convert casts each item to HBItemEmpty.ImgListBean and passes its path to showImage, which loads
 * the bitmap at its original size with Glide and resizes the ImageView once the bitmap arrives.
 * The Glide target for each view is stored in the view's tag under R.id.hbImage, so a recycled
 * view's earlier load can be cleared before a new one starts.
 */
package com.garrorix.yiqihong.ui.adapter.lucky;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.utils.ScreenUtil;

import java.util.List;

public class BigImageAdapter extends BaseQuickAdapter {
    public BigImageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindImage(baseViewHolder, (HBItemEmpty.ImgListBean) o);
    }

    protected void bindImage(BaseViewHolder helper, HBItemEmpty.ImgListBean imgListBean) {
        showImage((ImageView) helper.getView(R.id.hbImage), imgListBean.path);
    }

    public void showImage(final ImageView view, String image) {

        // Clearing the old target stops a slow load for a previous row from landing in this
        // recycled view after the new image.
        Object previous = view.getTag(R.id.hbImage);
        if (previous instanceof Target) {
            Glide.clear((Target<?>) previous);
        }
        view.setTag(R.id.hbImage, Glide.with(mContext)
                .load(image)
                .asBitmap()
                .placeholder(R.drawable.default_icon)
                .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        // Height follows the bitmap's ratio: a 500x1000 bitmap on a
                        // 1080-pixel-wide screen gives 1080*1000/500 = 2160. A zero-width bitmap
                        // would divide by zero.
                        int viewHeight = ScreenUtil.getScreenWidth() * height / width;
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        lp.width = ScreenUtil.getScreenWidth();
                        lp.height = viewHeight;
                        view.setLayoutParams(lp);
                        view.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed load falls back to the same default icon that serves as the
                        // placeholder.
                        view.setImageResource(R.drawable.default_icon);
                    }
                }));
    }

}
