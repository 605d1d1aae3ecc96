/*
 * Shows chosen images, which may include placeholder "add" items marked by isAddItem. A
 * placeholder shows an add icon and calls the listener's add on tap, ignoring rapid taps. A real
 * image loads from imgPath, reports delete on long press, and also calls add on tap. getNormalList
 * and hasAddItem separate real images from placeholders.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.interfaces.HBAddImgListener;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class StoreImgAdapter extends RecyclerAdapter<HBImage> {

  public void setHbAddImgListener(HBAddImgListener listener) {
    this.listener = listener;
  }

  HBAddImgListener listener;

  public StoreImgAdapter(Context context, int layoutId, List<HBImage> items) {
    super(context, layoutId, items);
  }

  /**
   * Returns a new list of the non-placeholder images in their current order. An empty list, or one
   * holding only placeholders, gives an empty result.
   */
  public List<HBImage> getNormalList() {
    List<HBImage> list = new ArrayList<>();
    for (int i = 0, size = items.size(); i < size; i++) {
      HBImage image = items.get(i);
      if (image.isAddItem()) {
        continue;
      } else {
        list.add(image);
      }
    }

    return list;
  }

  /**
   * Returns true as soon as any placeholder is found; an empty list gives false.
   */
  public boolean hasAddItem() {
    for (HBImage image : items) {
      if (image.isAddItem()) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void convert(RecyclerViewHolder holder, final HBImage image) {

    ImageView img = (ImageView) holder.getView(R.id.item_hb_img);

    final ImageView delete = (ImageView) holder.getView(R.id.item_hb_delete);

    if (image.isAddItem()) {
      delete.setVisibility(View.GONE);
      img.setImageResource(R.drawable.my_add);
      img.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps that NoFastClickUtils judges too fast are dropped before the listener is called.
          if (NoFastClickUtils.isFastClick()) {
            return;
          }

          PGLog.e("name = " + image.imgName + "type = " + image.type);
          if (listener != null) {
            listener.add();
          }
        }
      });

    } else {
      ImageTools.getGlideImageLoader().showImage(context, img, image.imgPath, null);
      // The delete icon stays hidden for real images too, so deleting goes through the long press.
      delete.setVisibility(View.GONE);
      img.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          if (listener != null) {
            listener.delete(holder.getLayoutPosition());
          }
          // Returning true consumes the long press, so it does not also fire the tap that calls
          // add.
          return true;
        }
      });

      img.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.add();
          }

        }
      });
    }
  }
}
