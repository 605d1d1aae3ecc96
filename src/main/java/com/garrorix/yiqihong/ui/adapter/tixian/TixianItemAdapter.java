/*
 * Fills one entry row: the remark, the creation time as "MM-dd HH:mm:ss", the balance with two
 * decimals, and the change amount with two decimals, prefixed by "+ " or "- ".
 */
package com.garrorix.yiqihong.ui.adapter.tixian;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.tixian.TiXianDetilBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class TixianItemAdapter extends BaseQuickAdapter<TiXianDetilBean,BaseViewHolder> {

    public TixianItemAdapter(int layoutResId, @Nullable List<TiXianDetilBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianDetilBean item) {
        bindBill(helper, item);
    }

    protected void bindBill(BaseViewHolder holder, TiXianDetilBean vo) {

        holder.setText(R.id.remarkTxt, vo.remark);
        holder.setText(R.id.timeTxt, MousekeTools.getDateFromTime(vo.createTime, "MM-dd HH:mm:ss"));

        // The balance label always carries the "余额：" prefix before the formatted number.
        holder.setText(R.id.currentAmountTxt, "余额：" + MousekeTools.getShowDouble(vo.currentAmount, 2));
        // The sign comes only from isAddMoney; changeAmount is formatted as stored, so the prefix
        // and the number are chosen independently.
        if (vo.isAddMoney()) {
            holder.setText(R.id.changeAmountTxt, "+ " + MousekeTools.getShowDouble(vo.changeAmount, 2));
        } else {
            holder.setText(R.id.changeAmountTxt, "- " + MousekeTools.getShowDouble(vo.changeAmount, 2));
        }
    }
}
