/*
 * Binds place results to rows showing each place's name and address. A check mark is visible only
 * on items whose isSelect flag is true.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.poi.HBPointItemTwo;

import java.util.List;

/**
 * item适配器
 */
public class PoiAddressAdapterTwo extends BaseQuickAdapter<HBPointItemTwo, BaseViewHolder> {

  public PoiAddressAdapterTwo(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, HBPointItemTwo item) {
    bindPoiItem(helper, item);
  }

  protected void bindPoiItem(BaseViewHolder holder, HBPointItemTwo bean) {

    // The mark follows isSelect at each bind, so changing the flag shows up only after that row is
    // rebound.
    if (bean.isSelect) {
      holder.setVisible(R.id.item_poi_select, true);
    } else {
      holder.setVisible(R.id.item_poi_select, false);
    }

    holder.setText(R.id.item_poi_name, bean.poiInfo.getName());
    holder.setText(R.id.item_poi_address, bean.poiInfo.getAddress());
  }
}
