/*
 * Shows shop goods to a visitor as rows with title, price, monthly sales and image, without a
 * status label or operation icon. A tap anywhere on a row calls the listener with type 0 and a
 * null view. The listener type is GoodsManagerAdapter.myLisenter, so a listener written for that
 * adapter fits here too; the nested myLisenter below is a separate type that setListener does not
 * accept.
 */
package com.garrorix.yiqihong.ui.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.shop.GoodsInfoEmpty;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;

import java.util.List;

public class ShopShowAdapter extends RecyclerAdapter<GoodsInfoEmpty.goodsInfoItem> {


    public ShopShowAdapter(Context context, int layoutId, List<GoodsInfoEmpty.goodsInfoItem> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final GoodsInfoEmpty.goodsInfoItem item) {
        holder.setText(R.id.titleTxt, item.goodsContent);
        holder.setText(R.id.priceTxt, item.price+"");
        ImageView img = (ImageView) holder.getView(R.id.goodImage);
        ImageTools.getGlideImageLoader().showImageNotCenterCrop(context,img,item.pic_url,null);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must run before any tap, as this call has no null check.
                lisenter.click(currentPosition,0,item,null);
            }
        });

        holder.setText(R.id.totalSalesTxt, "月销量："+item.goodsNum);

    }

    public void setListener(GoodsManagerAdapter.myLisenter lisenter) {
        this.lisenter = lisenter;
    }
    GoodsManagerAdapter.myLisenter lisenter;

    public interface myLisenter{
        void click(int position, int type, GoodsInfoEmpty.goodsInfoItem item, View view);
    }
}
