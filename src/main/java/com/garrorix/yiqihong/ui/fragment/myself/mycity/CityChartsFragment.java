/*
 * Shows a vertical list of MyCityItem rows through CityChartsItemAdapter, seeded in createAdapter
 * from MyCityItem.creatList() rather than from a response. Refresh and load-more are both switched
 * off. Every request hook (URL, params, headers, tag) returns null, and onDataLoaded does nothing.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.mycity.MyCityItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.mycity.CityChartsItemAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityChartsFragment extends RefreshFragment<MyCityItem>
{

    @Override
    protected void setupRecyclerView(Bundle savedInstanceState)
    {
        super.setupRecyclerView(savedInstanceState);
        // The gap comes from the dimension resource y6, which getDimensionPixelSize converts to
        // whole pixels for the current screen density.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.y6);
        // The decoration is added only after super.setupRecyclerView has run, since recyclerView
        // is used right after that call.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, spacingInPixels, true));
    }

    @Override
    protected LinearLayoutManager createLayoutManager()
    {
        // The no-argument-context constructor gives a vertical, non-reversed list, which is the
        // single column the decoration above is built for.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        return linearLayoutManager;
    }

    @Override
    protected RecyclerAdapter createAdapter()
    {
        // The list is stored in the inherited dataList before being passed to the adapter, so the
        // fragment and the adapter share the same list object.
        dataList = MyCityItem.creatList();
        return new CityChartsItemAdapter(context, R.layout.item_city_charts, dataList);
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
    protected String getFragmentTag()
    {
        return null;
    }

    @Override
    protected String getRequestUrl()
    {
        return null;
    }

    @Override
    protected List<MyCityItem> parseResponse(String s)
    {
        return null;
    }

    @Override
    protected void onDataLoaded(String s)
    {

    }

}
