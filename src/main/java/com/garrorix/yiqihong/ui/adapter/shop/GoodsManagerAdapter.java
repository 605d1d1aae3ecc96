/*
 * Lists the shop's goods for management: each row shows title, price, monthly sales and cover
 * image, and a label for rows whose status is 2. Taps go to one myLisenter set through
 * setListener, with a type code telling the operation icon (0) from the whole row (1). The
 * listener must be set before the first tap, since both handlers call it without a null check.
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

public class GoodsManagerAdapter extends RecyclerAdapter<GoodsInfoEmpty.goodsInfoItem> {


    public GoodsManagerAdapter(Context context, int layoutId, List<GoodsInfoEmpty.goodsInfoItem> mDatas) {
        super(context, layoutId, mDatas);

    }

    @Override
    public void convert(final RecyclerViewHolder holder, final GoodsInfoEmpty.goodsInfoItem item) {
        holder.setText(R.id.titleTxt, item.goodsContent);
        holder.setText(R.id.priceTxt, item.price+"");
        ImageView img = (ImageView) holder.getView(R.id.image);
        ImageTools.getGlideImageLoader().showImageNotCenterCrop(context,img,item.pic_url,null);

        holder.getView(R.id.operationImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 passes the operation icon view itself, while type 1 below passes null.
                // Both read the inherited currentPosition when tapped, not when bound.
                lisenter.click(currentPosition,0,item,holder.getView(R.id.operationImage));
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.click(currentPosition,1,item,null);
            }
        });

        holder.setText(R.id.totalSalesTxt, "月销量："+item.goodsNum);

        // Status 2 shows the xiajia label and status 1 hides it; any other value leaves its
        // visibility as it was.
        if(item.goodsStatus==2){
            holder.getView(R.id.xiajiaTxt).setVisibility(View.VISIBLE);
        }else if(item.goodsStatus==1){
            holder.getView(R.id.xiajiaTxt).setVisibility(View.GONE);
        }

    }

    public void setListener(myLisenter lisenter) {
        this.lisenter = lisenter;
    }

    myLisenter lisenter;

    public interface myLisenter{
        void click(int position, int type, GoodsInfoEmpty.goodsInfoItem item, View view);
    }

}
