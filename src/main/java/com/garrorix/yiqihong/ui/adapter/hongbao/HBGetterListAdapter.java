/*
 * Binds OpenRedUserBean rows with a round avatar, the nickname and redpackAmount after a "¥ "
 * prefix. The untyped convert casts every entry, so the data list must hold only OpenRedUserBean.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class HBGetterListAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGetter(helper, (OpenRedUserBean) item);
    }

    public HBGetterListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGetter(BaseViewHolder helper, OpenRedUserBean item) {
        ImageView hb_getter_img = helper.getView(R.id.headImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext, hb_getter_img, item.headImg, null);
        helper.setText(R.id.nameTxt,item.nickName);
        // The amount text is made by MousekeTools.getShowDouble with the argument 2, placed after
        // the currency prefix.
        helper.setText(R.id.moneyTxt,"¥ "+ MousekeTools.getShowDouble(item.redpackAmount,2));
    }
}
