/*
 * Shows goods types as a selectable list in which selected entries show a check image and a
 * highlighted text colour. convert casts each item to GoodsTypeBean, and bindSelectType sets both
 * from its isSelect flag.
 */
package com.garrorix.yiqihong.ui.adapter.lucky;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.GoodsTypeBean;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.List;

public class SelectTypeAdapter extends BaseQuickAdapter {

    public SelectTypeAdapter(int layoutResId, @Nullable List data) {
        // The layoutResId argument is not used; rows always inflate item_select_type.
        super(R.layout.item_select_type, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindSelectType(baseViewHolder, (GoodsTypeBean) o);
    }

    protected void bindSelectType(BaseViewHolder helper, GoodsTypeBean item) {
        ImageView selectImage = (ImageView) helper.getView(R.id.selectImage);
        TextView nameTxt = (TextView) helper.getView(R.id.nameTxt);
        if (item.isSelect) {
            selectImage.setVisibility(View.VISIBLE);
            nameTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
        } else {
            // INVISIBLE instead of GONE keeps the image's space, so names stay aligned whether or
            // not their entry is selected.
            selectImage.setVisibility(View.INVISIBLE);
            nameTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_content));
        }
        nameTxt.setText(item.typeName);
    }
}
