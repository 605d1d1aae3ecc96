/*
 * Binds each coupon-usage record to a list row: the user's nickname, the date of use, a line
 * naming who validated it, and the user's avatar loaded as a circle image.
 */
package com.garrorix.yiqihong.ui.adapter.coupon;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.coupon.CouPonUseBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class CouPonUserAdapter extends BaseQuickAdapter<CouPonUseBean, BaseViewHolder> {
    public CouPonUserAdapter(int layoutResId, @Nullable List<CouPonUseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouPonUseBean item) {
        bindUserItem(helper, item);
    }

    protected void bindUserItem(BaseViewHolder helper, CouPonUseBean item) {
        ImageView userHeadImage = helper.getView(R.id.userHeadImage);
        helper.setText(R.id.userNickNameTxt, item.nickName);
        // usedTime goes through MousekeTools.getDateFromTime with the pattern "yyyy-MM-dd", so
        // only the day is shown and the time of day is dropped.
        helper.setText(R.id.useTimeTxt, MousekeTools.getDateFromTime(item.usedTime, "yyyy-MM-dd"));
        helper.setText(R.id.validateNickNameTxt, "由" + item.validateNickName + "验证");
        ImageTools.getGlideImageLoader().showCircleImage(mContext, userHeadImage, item.headImg, null);
    }
}
