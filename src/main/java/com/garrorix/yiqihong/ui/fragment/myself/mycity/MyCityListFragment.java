/*
 * Shows a paged, refreshable list of main-city deal records for one of two tabs, picked by the int
 * "position" argument. Position 0 shows owned cities, and any other value or missing arguments
 * shows sold cities. The same check picks the adapter type, the request URL and the empty-view
 * text. The base refresh fragment supplies dataList, page and mContext, uses getUrl,
 * getRequestMethod and buildJsonParams for each request, and hands the response text to parseList.
 * A tap on an item opens the notice board, and the adapter's own callback opens the notice editor;
 * both pass the tapped record as fastjson JSON.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityNoticeActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.ReleaseNoticeActivity;
import com.garrorix.yiqihong.ui.adapter.mycity.MyCityItemAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCityListFragment extends NewsRefreshFragment<MainCityDealBean> {
    /**
     * This field is kept so the listeners can read the bound data. The listener parameter with the
     * same name shadows it, which is why the field is reached as MyCityListFragment.this.adapter.
     */
    MyCityItemAdapter adapter;

    public static MyCityListFragment newInstance(Bundle bundle) {
        MyCityListFragment fragment = new MyCityListFragment();
        // A null bundle leaves the arguments unset, and every position check below then falls to
        // the sold-cities branch.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new MyCityItemAdapter(R.layout.item_detail_mycity, dataList);
        // For example, position 0 gives type 0, while position 1 or no arguments gives type 1.
        if (getArguments() != null && getArguments().getInt("position") == 0) {
            adapter.setType(0);
        } else {
            adapter.setType(1);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record at the tapped position is serialized to a JSON string and passed on
                // together with the screen title.
                disNextActivity(MainCityNoticeActivity.class, com.alibaba.fastjson.JSONObject.toJSONString(MyCityListFragment.this.adapter.getData().get(position)), "城主公告牌");
            }
        });
        adapter.setmListener(new MyCityItemAdapter.Listener() {
            @Override
            public void click(int position) {
                // The adapter's own callback reports a position, and the record there is sent to
                // the editor in the same way.
                disNextActivity(ReleaseNoticeActivity.class, com.alibaba.fastjson.JSONObject.toJSONString(MyCityListFragment.this.adapter.getData().get(position)), "编辑公告");
            }
        });
        return adapter;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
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
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected String getUrl() {
        if (getArguments() != null && getArguments().getInt("position") == 0) {
            return U.getMycityOwner();
        } else {
            return U.getMycitySale();
        }
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject params = new JSONObject();
        try {
            // page is kept by the base fragment, and each request asks for at most 20 records.
            params.put("page", page);
            params.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected List<MainCityDealBean> parseList(String response) {
        // The expected shape is an object whose "data" field holds "list". getString returns the
        // list's JSON text, which fastjson then parses into beans.
        if (EmptyUtils.isNotEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);
                // If "data" or "list" is missing, a JSONException is thrown, caught, and control
                // falls through to the empty view.
                if (EmptyUtils.isNotEmpty(resp.getJSONObject("data").getString("list"))) {
                    return com.alibaba.fastjson.JSONObject.parseArray(resp.getJSONObject("data").getString("list"), MainCityDealBean.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This is reached when the response is empty, parsing fails, or the list text is empty. It
        // sets the empty view for the tab and returns null instead of an empty list.
        if (getArguments() != null && getArguments().getInt("position") == 0) {
            setEmptyView("您还没有拥有主城", R.drawable.icon_my_city_empty);
        } else {
            setEmptyView("您还没有卖出主城", R.drawable.icon_my_city_empty);
        }
        return null;
    }

}
