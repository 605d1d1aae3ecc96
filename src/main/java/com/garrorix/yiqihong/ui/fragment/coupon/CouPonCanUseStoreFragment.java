/*
 * Shows a list of strings, passed in as a JSON array through getTransmitInfo, in a vertical
 * RecyclerView backed by StoreAddressAdapter. The adapter and layout manager are set up in
 * initView after the base setup. None of the list hooks fetch anything: they return null, 0 or
 * false, and refresh and load-more are both turned off.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.coupon.StoreAddressAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

public class CouPonCanUseStoreFragment extends NewsRefreshFragment<String> {

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        initView();

    }

    private void initView() {
        // The adapter is built here over the base dataList instead of in createAdapter, which
        // returns null; the RecyclerView is wired here by hand for that reason.
        StoreAddressAdapter adapter = new StoreAddressAdapter(R.layout.store_address_item, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        String transmitInfo = getTransmitInfo();
        // With empty transmit info, no data is set and the list shows whatever dataList already
        // holds.
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            // Each array element becomes one row; setNewData replaces the adapter's data with the
            // parsed list.
            List<String> stringList = JSONObject.parseArray(transmitInfo, String.class);
            adapter.setNewData(stringList);
        }
    }

    @Override
    protected int getRequestMethod() {
        return 0;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected org.json.JSONObject buildJsonParams() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected List<String> parseList(String response) {
        return null;
    }
    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
}
