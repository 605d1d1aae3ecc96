/*
 * Shows the signed-in user's own merchant listings in a paged, refreshable list, served by the
 * RefreshFragment base class that owns the mDatas list and the page counter. The base class asks
 * this class for the request URL and JSON body, then passes the raw response to parseResult, which
 * turns it into list items and switches between the list and the empty-state views. Tapping a row
 * opens that listing's detail screen, and the submit button opens the release screen and closes
 * the hosting activity.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.merchants.MerchantsDetailBean;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmpty;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmptyBean;
import com.garrorix.yiqihong.ui.activity.merchants.MerchantsDetailActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.merchants.MerChantsAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的商机
 */

public class MyMerchantsFragment2 extends RefreshFragment<MerchantsEmptyBean> {

    /**
     * Shown only when the first page comes back empty; parseResult keeps it and rlHava in opposite
     * visibility states.
     */
    @BindView(R.id.fmNoData)
    LinearLayout fmNoData;
    @BindView(R.id.rlHava)
    RelativeLayout rlHava;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_my_merchants_layout;
    }

    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        // The adapter is built on the base class's mDatas, so the position passed to the click
        // listener indexes the same list that parseResult's results fill.
        MerChantsAdapter merChantsAdapter = new MerChantsAdapter(mContext, R.layout.merchants_item_layout, mDatas);
        merChantsAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Drops taps that come too soon after the last one, so a double tap does not open
                // the detail screen twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen needs both the owner's user ID and the listing's investId for
                // the tapped row.
                bundle.putInt("userID", mDatas.get(i).userId);
                bundle.putString("investId", mDatas.get(i).investId);
                disNextActivity(MerchantsDetailActivity.class, bundle, "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        return merChantsAdapter;
    }

    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected View initHeadLayout() {
        return null;
    }

    @Override
    protected View initFootLayout() {
        return null;
    }

    @Override
    protected String initRequestUrl() {
        return U.getZaoShangList();
    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    @Override
    protected JSONObject initRequestJson() {
        JSONObject object = new JSONObject();
        try {
            // Body fields: the local user's ID, investStatus fixed at 1, the base class's current
            // page, and 20 rows per page, so page 3 asks for rows 41 to 60.
            object.put("userId", getYQHUserLocal().userId);
            object.put("investStatus", 1);
            object.put("currentPage", page);
            object.put("pageSize", 20);
        } catch (JSONException e) {
            // A put failure is only logged, and whatever fields were already added are still sent.
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected List<MerchantsEmptyBean> parseResult(String result) {
        List<MerchantsEmptyBean> beans = new ArrayList<>();
        // A null bean or null data section leaves beans empty, which on page 1 shows the empty
        // state instead of throwing.
        MerchantsDetailBean merchantBean = com.alibaba.fastjson.JSONObject.parseObject(result, MerchantsDetailBean.class);
        if (merchantBean != null && merchantBean.data != null) {
            beans.addAll(merchantBean.data.dataArray);
        }
        // Only an empty first page means no listings: an empty load-more page keeps the list.
        if (page == 1 && beans.size() <= 0) {
            fmNoData.setVisibility(View.VISIBLE);
            rlHava.setVisibility(View.GONE);
        } else {
            // Also reached for an empty page after the first, so the rows already loaded stay
            // visible.
            fmNoData.setVisibility(View.GONE);
            rlHava.setVisibility(View.VISIBLE);
        }
        return beans;
    }

    /**
     * Left empty, so a failed request leaves both views as they were.
     */
    @Override
    protected void getDataFailed(String result) {

    }

    @OnClick(R.id.btnSubmit)
    public void clickView() {
        // The hosting activity is finished right after the release screen opens, so going back
        // from it does not return to this list.
        disNextActivity(ReleaseMerantsActivity.class, "", "发布招商");
        getActivity().finish();
    }
}
