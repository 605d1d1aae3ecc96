/*
 * Binds each share option to a row of the layout passed in, filling its name text and icon from
 * the item; inflating that layout and holding the list are left to RecyclerAdapter.
 */
package com.garrorix.yiqihong.ui.adapter.share;

import android.content.Context;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.share.ShareWayItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class ShareWayItemAdapter extends RecyclerAdapter<ShareWayItem> {


    public ShareWayItemAdapter(Context context, int layoutId, List<ShareWayItem> mDatas ) {
        super(context, layoutId, mDatas);

    }

    /**
     * Called once per bound row; showName and imgResId are read straight from the item with no
     * fallback value.
     */
    @Override
    public void convert(RecyclerViewHolder holder, ShareWayItem item) {
        holder.setText(R.id.item_share_way_name,item.showName);
        holder.setImageResource(R.id.item_share_way_img,item.imgResId);
    }


}
