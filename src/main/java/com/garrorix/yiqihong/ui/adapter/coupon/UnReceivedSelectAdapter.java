/*
 * Lists unreceived entries as selectable rows, each with a round number and a check image. The
 * selection is kept in the bean's isSelect field, so whoever holds the data list can read which
 * rows were picked. Tapping a row flips both the field and the image.
 */
package com.garrorix.yiqihong.ui.adapter.coupon;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.UnReceivedBean;
import com.garrorix.yiqihong.utils.NumberFormatUtil;

import java.util.List;

public class UnReceivedSelectAdapter extends BaseQuickAdapter<UnReceivedBean, BaseViewHolder> {
    public UnReceivedSelectAdapter(int layoutResId, @Nullable List<UnReceivedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnReceivedBean item) {
        bindSelectItem(helper, item);
    }

    protected void bindSelectItem(BaseViewHolder helper, final UnReceivedBean unReceivedBean) {
        final ImageView selectImage = helper.getView(R.id.selectImage);
        // The image is set from the bean on every bind, so a recycled view shows this item's state
        // and not the previous item's.
        selectImage.setSelected(unReceivedBean.isSelect);
        helper.setText(R.id.turnNumTxt, getReturnNum(unReceivedBean.currentTurnNum));
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unReceivedBean.isSelect) {
                    unReceivedBean.isSelect = false;
                    selectImage.setSelected(false);
                } else {
                    unReceivedBean.isSelect = true;
                    selectImage.setSelected(true);
                }
            }
        });
    }
    private String getReturnNum(String turnNumStr) {
        // currentTurnNum must be a decimal integer string, since null or non-numeric text makes
        // Integer.valueOf throw. The formatted number is then wrapped in fixed text on both sides.
        String nuber = NumberFormatUtil.formatInteger(Integer.valueOf(turnNumStr));
        return "第" + nuber + "轮";
    }
}
