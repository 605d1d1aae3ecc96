/*
 * Binds each uploaded item to a row showing its first thumbnail, its description and its update
 * date, and keeps one selected row. A row click records that row as selected and rebinds the whole
 * list so the mark moves. It then passes the item to the registered listener.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

/**
 * item适配器
 */
public class LocalDataAdapter extends RecyclerAdapter<HBUploadData> {

  public LocalDataAdapter(Context context, int layoutId, List<HBUploadData> items) {
    super(context, layoutId, items);
  }

  /**
   * Adapter position of the selected row. -1 means nothing is selected, so every row shows the
   * unselected icon.
   */
  int selectPosition = -1;

  @Override
  public void convert(RecyclerViewHolder holder, HBUploadData data) {
    // The thumbnail is loaded only when the item has at least one image, and only the first image
    // is used.
    if (data.images != null && data.images.size() > 0) {
      ImageView img = (ImageView) holder.getView(R.id.item_local_data_img);
      String url = data.images.get(0).thumbnailUrl;
      ImageTools.getGlideImageLoader().showImage(context, img, url, null);
    }
    holder.setText(R.id.item_local_data_title, data.advertisingDescription);
    holder.setText(R.id.item_local_data_date, MousekeTools.getDateFromTime(data.updateTime, "yyyy-MM-dd"));

    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        selectPosition = holder.getAdapterPosition();
        // Rebinds every row, so the previously selected row switches back to the unselected icon
        // before the listener runs.
        notifyDataSetChanged();
        mListener.click(data, currentPosition);

      }
    });

    if (holder.getAdapterPosition() == selectPosition) {
      holder.setImageResource(R.id.selectImage, R.drawable.icon_hb_list_select);
    } else {
      holder.setImageResource(R.id.selectImage, R.drawable.icon_hb_list_unselect);
    }
  }

  LocalDataAdapter.Listener mListener;

  public void setmListener(LocalDataAdapter.Listener mListener) {
    this.mListener = mListener;
  }

  public interface Listener {


    void click(HBUploadData data, int position);
  }
}
