/*
 * Shows a vertical list of MyCityItem rows through HallCityItemAdapter and the item_cityhall
 * layout, seeded in createAdapter from MyCityItem.creatList(). It is set up the same way as the
 * charts list, with refresh and load-more off and null request hooks. Unlike the charts list,
 * parseResponse returns an empty list instead of null.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.mycity.MyCityItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.mycity.HallCityItemAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityHallFragment extends RefreshFragment<MyCityItem>
{
    @Override
    protected String getFragmentTag()
    {
        return null;
    }

    @Override
    protected boolean isLoadMoreEnabled()
    {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled()
    {
        return false;
    }

    @Override
    protected List<MyCityItem> parseResponse(String response)
    {
        // A fresh empty ArrayList is returned on each call, so any response string yields zero
        // items regardless of its content.
        return new ArrayList<MyCityItem>();
    }

    @Override
    protected View createHeaderView()
    {
        return null;
    }

    @Override
    protected View createFooterView()
    {
        return null;
    }

    @Override
    protected JSONObject getRequestParams()
    {
        return null;
    }

    @Override
    protected int getEmptyLayoutId()
    {
        return 0;
    }

    @Override
    protected Map<String, String> getRequestHeaders()
    {
        return null;
    }

    @Override
    protected String getRequestUrl()
    {
        return null;
    }

    @Override
    protected void onDataLoaded(String response)
    {

    }

    @Override
    protected void setupRecyclerView(Bundle savedInstanceState)
    {
        super.setupRecyclerView(savedInstanceState);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.y6);
        // The row spacing is read from dimension y6 in pixels and passed to
        // GridSpacingItemDecoration after the base setup has run, matching CityChartsFragment.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, spacingInPixels, true));
    }

    @Override
    protected LinearLayoutManager createLayoutManager()
    {
        // The default orientation of LinearLayoutManager is vertical, so rows stack top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        return linearLayoutManager;
    }

    @Override
    protected RecyclerAdapter createAdapter()
    {
        // dataList is assigned before constructing the adapter so both refer to the one list built
        // by MyCityItem.creatList().
        dataList = MyCityItem.creatList();
        return new HallCityItemAdapter(context, R.layout.item_cityhall, dataList);
    }
}
