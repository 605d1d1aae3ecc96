/*
 * Binds each history record to a row showing its licence number and its total with a 元 suffix;
 * convert casts every list item to DoGetRec and passes it to bindRecord.
 */
package com.garrorix.yiqihong.ui.adapter.insurance;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.insurance.DoGetRec;

import java.util.List;

public class HistroyAdapter extends BaseQuickAdapter {

    public HistroyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast throws ClassCastException if the list holds anything other than DoGetRec.
        bindRecord(baseViewHolder,(DoGetRec) o);
    }


    protected void bindRecord(BaseViewHolder helper, DoGetRec item) {
        ((TextView) helper.getView(R.id.carNumber)).setText(item.getLicenseno());
        ((TextView) helper.getView(R.id.status)).setText(item.getTotal()+"元");
    }
}
