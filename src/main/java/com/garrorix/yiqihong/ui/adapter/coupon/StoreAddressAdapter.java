/*
 * Shows store addresses that arrive as plain strings. Each string is put unchanged into the row's
 * address text view, with no formatting and no click handling.
 */
package com.garrorix.yiqihong.ui.adapter.coupon;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;

import java.util.List;

public class StoreAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StoreAddressAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindAddressItem(helper, item);
    }

    protected void bindAddressItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.addressTxt, item);
    }
}
