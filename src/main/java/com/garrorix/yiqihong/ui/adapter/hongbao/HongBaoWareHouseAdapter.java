/*
 * Shows each HBHouseBean as one of two packet images, chosen by whether money is empty according
 * to EmptyUtils.isEmpty. An empty amount hides the money text and shows
 * btn_caishenhongbao_no_open. Any other amount shows "¥ " plus the money and btn_caishenkai.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.HBHouseBean;
import com.garrorix.yiqihong.utils.EmptyUtils;

import java.util.List;

public class HongBaoWareHouseAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHouse(helper,(HBHouseBean) item);
    }

    public HongBaoWareHouseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindHouse(BaseViewHolder helper, HBHouseBean item){
        ImageView hb_image = helper.getView(R.id.hbImage);
        // Both branches set the money visibility and the image, because a reused holder may still
        // show the other state.
        if (EmptyUtils.isEmpty(item.money)){
            helper.setVisible(R.id.moneyTxt,false);
            hb_image.setImageResource(R.drawable.btn_caishenhongbao_no_open);
        }else{
            helper.setVisible(R.id.moneyTxt,true);
            helper.setText(R.id.moneyTxt,"¥ " + item.money);
            hb_image.setImageResource(R.drawable.btn_caishenkai);
        }

    }
}
