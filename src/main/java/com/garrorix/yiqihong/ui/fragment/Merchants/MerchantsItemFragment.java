/*
 * Shows one page of a refreshable, pageable merchant list inside a tab. The base class calls
 * initRequestUrl and initRequestJson to build each request and parseResult to turn the reply into
 * rows. Both request methods branch on the same type argument. With a type set, the page loads the
 * logged-in user's browsing history; without one, it loads listings for the category from
 * getTransmitInfo. Tapping a row opens the detail screen for that row.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.merchants.MerchantsDetailBean;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmpty;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmptyBean;
import com.garrorix.yiqihong.ui.activity.merchants.MerchantsDetailActivity;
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

public class MerchantsItemFragment extends RefreshFragment<MerchantsEmptyBean> {


    /**
     * Empty until onInitView replaces it with the type argument, which is null when that key is
     * absent. The tab bundles built by MerchantsFragment carry only transmitTag, so those pages
     * take the category branch.
     */
    private String type = "";

    public static MerchantsItemFragment newInstance(Bundle bundle) {
        MerchantsItemFragment merchantsItemFragment = new MerchantsItemFragment();
        // A null bundle leaves the fragment without arguments.
        if (null != bundle)
            merchantsItemFragment.setArguments(bundle);
        return merchantsItemFragment;
    }

    @Override
    protected void onInitView(Bundle mSavedInstanceState) {
        super.onInitView(mSavedInstanceState);
        type = getArguments().getString("type", null);
    }

    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected RecyclerAdapter<MerchantsEmptyBean> initRecyclerAdapter() {
        // The adapter shares mDatas with the base class, so the click position indexes straight
        // into the loaded rows.
        MerChantsAdapter merChantsAdapter = new MerChantsAdapter(mContext, R.layout.merchants_item_layout, mDatas);
        merChantsAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // Rapid repeat taps are ignored, so a burst of taps opens only one detail screen.
                if (NoFastClickUtils.isFastClick())
                    return;
                Bundle bundle = new Bundle();
                // The detail screen receives the row's userId under the key userID, together with
                // its investId.
                bundle.putInt("userID", mDatas.get(position).userId);
                bundle.putString("investId", mDatas.get(position).investId);
                disNextActivity(MerchantsDetailActivity.class, bundle, "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return merChantsAdapter;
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
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected JSONObject initRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // page is kept by the base class; each request asks for up to 20 rows.
            jsonObject.put("currentPage", page);
            jsonObject.put("pageSize", 20);
            // A non-empty type selects the history query tied to the logged-in user; otherwise the
            // list is filtered to investStatus 1 and the category given by getTransmitInfo.
            if (!TextUtils.isEmpty(type)) {
                jsonObject.put("type", type);
                jsonObject.put("userId", getYQHUserLocal().userId);
            } else {
                jsonObject.put("investStatus", 1);
                jsonObject.put("investCategory", getTransmitInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    @Override
    protected String initRequestUrl() {
        // Uses the same type test as initRequestJson, so the endpoint always matches the body that
        // was built.
        if (!TextUtils.isEmpty(type))
            return U.merchantSeeHistory();
        return U.getZaoShangList();
    }

    @Override
    protected List<MerchantsEmptyBean> parseResult(String result) {
        // A reply that does not parse, or that has no data object, yields an empty list rather
        // than null.
        List<MerchantsEmptyBean> merchantsEmpties = new ArrayList<>();
        MerchantsDetailBean merchantsDetailBean = com.alibaba.fastjson.JSONObject.parseObject(result, MerchantsDetailBean.class);
        if (null == merchantsDetailBean)
            return merchantsEmpties;
        if (null == merchantsDetailBean.data)
            return merchantsEmpties;
        merchantsEmpties.addAll(merchantsDetailBean.data.dataArray);
        return merchantsEmpties;
    }

    private List<MerchantsEmptyBean> creatTestData() {
        List<MerchantsEmptyBean> merchantsEmptyBeans = new ArrayList<>();
        // Builds 20 placeholder rows whose brand and amount carry the loop index; for example, i =
        // 3 gives a brand ending in 3 and an amount of 3万元.
        for (int i = 0; i < 20; i++) {
            MerchantsEmptyBean bean = new MerchantsEmptyBean();
            bean.investTitle = "标题标题标题标题标题标题标题标题标题标题";
            bean.investBrandName = "哇哈哈" + i;
            bean.investTZMoney = i + "万元";
            bean.investAddress = "全国";
            merchantsEmptyBeans.add(bean);
        }
        return merchantsEmptyBeans;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void getDataFailed(String errorInfo) {

    }

    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }
}
