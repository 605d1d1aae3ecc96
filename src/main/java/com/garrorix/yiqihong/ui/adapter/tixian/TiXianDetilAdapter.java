/*
 * Shows each TiXianDetil group as a row with its month label above a nested RecyclerView of that
 * group's entries. convert hands off to bindDay, which sets the label and passes the row's
 * RecyclerView to setAdapter. setAdapter builds a new TixianItemAdapter and a vertical
 * LinearLayoutManager and fills the adapter from the group's data list.
 */
package com.garrorix.yiqihong.ui.adapter.tixian;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.tixian.TiXianDetil;

import java.util.List;

public class TiXianDetilAdapter extends BaseQuickAdapter<TiXianDetil, BaseViewHolder> {

    public TiXianDetilAdapter(int layoutResId, @Nullable List<TiXianDetil> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianDetil item) {
        bindDay(helper, item);
    }

    /**
     * 设置RecyclerView的Layoutmanager
     *
     * @param item
     */
    private void setAdapter(RecyclerView recyclerView, TiXianDetil item) {
        // A new adapter and layout manager are made on every bind, so a recycled row gets a fresh
        // nested list for the new group instead of keeping the previous one.
        TixianItemAdapter adapter = new TixianItemAdapter(R.layout.tixian_item_layout, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        adapter.setNewData(item.data);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    protected void bindDay(BaseViewHolder holder, TiXianDetil vo) {
        holder.setText(R.id.dayTxt, vo.month);
        // The layout must hold a RecyclerView with id RecyclerView, or the cast fails.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.RecyclerView);
        setAdapter(recyclerView, vo);
    }
}
