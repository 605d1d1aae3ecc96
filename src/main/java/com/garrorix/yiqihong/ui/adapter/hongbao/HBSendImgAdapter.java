/*
 * Shows HBImage entries in which an isAddItem placeholder can sit among real images. Tapping the
 * placeholder calls listener.add. Long-pressing a real image calls listener.delete with its layout
 * position. Tapping a real image opens FactoryBigImgMainActivity with a JSON BigImageBean that
 * holds only that image's path. getNormalList and hasAddItem let callers tell real images apart
 * from the placeholder.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.BigImageBean;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class HBSendImgAdapter extends RecyclerAdapter<HBImage> {

    HBAddImgListenerTest listener;
    public void setHbAddImgListener(HBAddImgListenerTest listener){
        this.listener = listener;
    }
    public HBSendImgAdapter(Context context, int layoutResId, List<HBImage> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Returns a new list of the non-placeholder entries in adapter order and leaves the adapter's
     * list unchanged. For example, [A, add, B] gives [A, B].
     */
    public List<HBImage> getNormalList(){
        List<HBImage> list = new ArrayList<>();
        int size = this.items.size();
        for (int i = 0;i < size;i++){
            HBImage hbImage = this.items.get(i);
            if (hbImage.isAddItem()) continue;
            list.add(hbImage);
        }
        return list;
    }

    /**
     * Gives false for an empty list, and true as soon as any entry is the placeholder.
     */
    public boolean hasAddItem(){
        for (HBImage img:this.items){
            if (img.isAddItem()) return true;
        }
        return false;
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final HBImage item) {
        ImageView imageView = holder.getView(R.id.item_hb_img);
        ImageView cancelImageView = holder.getView(R.id.item_hb_delete);

        // Each branch sets both the click and the long-click listener, so a reused holder never
        // keeps the handlers meant for the other kind of item.
        if (item.isAddItem()){
            cancelImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.my_add);
            imageView.setOnLongClickListener(null);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that NoFastClickUtils.isFastClick reports as too quick are dropped
                    // before anything else runs.
                    if (NoFastClickUtils.isFastClick()) return;
                    PGLog.e("name = " + item.imgName + "type = " + item.type);
                    if (listener != null){
                        listener.add();
                    }

                }
            });
        }else{
            ImageTools.getGlideImageLoader().showImage(context, imageView,item.imgPath, null);
            // The delete icon stays hidden for real images too, so a long-press is the only way to
            // reach deletion.
            cancelImageView.setVisibility(View.GONE);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null){
                        // The layout position is read when the press happens, so it reflects any
                        // moves made after the row was bound.
                        listener.delete(holder.getLayoutPosition(),holder);
                    }
                    // Returning true consumes the long-press.
                    return true;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped image's path is sent, so the viewer gets a list with one
                    // entry.
                    List<String> imagList = new ArrayList<>();
                    imagList.add(item.imgPath);
                    BigImageBean params = new BigImageBean();
                    params.urlList = imagList;
                    MousekeTools.disNextActivity(context, FactoryBigImgMainActivity.class, JSON.toJSONString(params), "");
                }
            });
        }

    }
}
