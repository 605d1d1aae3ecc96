/*
 * Binds HongBaoRankBean rows with a round avatar, a rank number, the nickname and the amount after
 * "¥ ". The rank comes from the row's adapter position, not from the bean, so the order of the
 * data list sets the ranking.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HongBaoRankBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class HongBaoRainRankingAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRank(helper, (HongBaoRankBean) item);
    }

    public HongBaoRainRankingAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindRank(BaseViewHolder helper, HongBaoRankBean item) {
        ImageView hb_getter_img = helper.getView(R.id.headImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext, hb_getter_img, item.headImg, null);
        // getAdapterPosition counts from 0, so 1 is added: the first row shows "1" and the third
        // shows "3".
        helper.setText(R.id.numberTxt,(helper.getAdapterPosition() + 1)+"");
        helper.setText(R.id.nickNameTxt,item.nickName);
        // redpackAmount is turned into a double with doubleValue before MousekeTools.getShowDouble
        // is given it with the argument 2.
        helper.setText(R.id.moneyTxt,"¥ "+ MousekeTools.getShowDouble(item.redpackAmount.doubleValue(),2));
    }
}
