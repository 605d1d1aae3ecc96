/*
 * Shows key and value pairs as list rows: convert casts each item to InsuranceInfo and
 * bindInsurance writes its key and value into two TextViews of the layout passed to the
 * constructor.
 */
package com.garrorix.yiqihong.ui.adapter.insurance;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.insurance.InsuranceInfo;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter {
    public InsuranceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items of any other type fail this cast with ClassCastException.
        bindInsurance(baseViewHolder,(InsuranceInfo) o);
    }


    protected void bindInsurance(BaseViewHolder helper, InsuranceInfo item) {
        ((TextView) helper.getView(R.id.key)).setText(item.getKey());
        ((TextView) helper.getView(R.id.value)).setText(item.getValue());
    }
}
