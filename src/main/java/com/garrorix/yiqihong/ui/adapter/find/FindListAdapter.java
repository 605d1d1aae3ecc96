/*
 * Binds feed entries in one of two layouts, chosen by each item's getItemType: type 1 shows a
 * single logo image and type 2 shows three images. Both layouts fill in the title, description,
 * nickname, browse count and a bar-prefixed time stamp. A partial refresh with payload 0 also
 * rewrites the browse count, so a caller can update that number with notifyItemChanged(position,
 * 0).
 */
package com.garrorix.yiqihong.ui.adapter.find;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageLoaderOptions;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class FindListAdapter extends BaseMultiItemQuickAdapter<HBItemEmpty, BaseViewHolder> {
    private final int type_one_image = 1;
    private final int type_more_image = 2;
    public FindListAdapter(List<HBItemEmpty> data) {
        super(data);
        addItemType(type_one_image, R.layout.item_find_list_one);
        addItemType(type_more_image, R.layout.item_find_list_two);
    }
    /**
     * The layout is registered only when type is 1. With any other value, no item type has a
     * layout.
     */
    public FindListAdapter(List<HBItemEmpty> data,int type) {
        super(data);
        if (type == 1){
            addItemType(type_one_image, R.layout.item_find_list_one);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HBItemEmpty item) {
        bindFindItem(baseViewHolder,item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The first payload is cast to int, so it must be an Integer or the cast throws. Only the
        // value 0 triggers the update, which reads the count from mData at this position.
        if (!payloads.isEmpty() && (int) payloads.get(0) == 0) {
            holder.setText(R.id.appBrowseNumTxt, mData.get(position).appBrowseNum);
        }
    }

    protected void bindFindItem(BaseViewHolder helper,HBItemEmpty item) {
        if (item.getItemType() == type_one_image){
            ImageView logoImage = helper.getView(R.id.logoImage);
            // When logoImg is empty no image request is made, so the view keeps the drawable it
            // already had.
            if (EmptyUtils.isNotEmpty(item.logoImg)){
                ImageTools.getGlideImageLoader().showImage(mContext,logoImage,item.logoImg,
                        new ImageLoaderOptions(null, R.drawable.default_icon, R.drawable.default_icon, true, false, null));
            }
            helper.setText(R.id.titleTxt,item.title);
            helper.setText(R.id.descriptionTxt,item.description);
            helper.setText(R.id.nickNameTxt,item.nickName);
            helper.setText(R.id.appBrowseNumTxt,item.appBrowseNum);
            helper.setText(R.id.timeTxt,"| "+ MousekeTools.getDateFromTime(item.createTime,"yyyy-MM-dd HH:mm:ss"));
        }else if (item.getItemType() == type_more_image){
            helper.setText(R.id.titleTxt,item.title);
            helper.setText(R.id.descriptionTxt,item.description);
            helper.setText(R.id.nickNameTxt,item.nickName);
            helper.setText(R.id.appBrowseNumTxt,item.appBrowseNum);
            helper.setText(R.id.timeTxt,"| "+ MousekeTools.getDateFromTime(item.createTime,"yyyy-MM-dd HH:mm:ss"));
            ImageView oneImage = helper.getView(R.id.oneImage);
            ImageView twoImage = helper.getView(R.id.twoImage);
            ImageView threeImage = helper.getView(R.id.threeImage);
            // imgList must hold at least three entries; with fewer, get throws
            // IndexOutOfBoundsException.
            ImageTools.getGlideImageLoader().showImage(mContext,oneImage,item.imgList.get(0).path,
                    new ImageLoaderOptions(null, R.drawable.default_icon, R.drawable.default_icon, true, false, null));
            ImageTools.getGlideImageLoader().showImage(mContext,twoImage,item.imgList.get(1).path,
                    new ImageLoaderOptions(null, R.drawable.default_icon, R.drawable.default_icon, true, false, null));
            ImageTools.getGlideImageLoader().showImage(mContext,threeImage,item.imgList.get(2).path,
                    new ImageLoaderOptions(null, R.drawable.default_icon, R.drawable.default_icon, true, false, null));
        }
    }
}
