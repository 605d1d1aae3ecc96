/*
 * Shows the current user's merchant investment posts in a RecyclerView. The URL and JSON body that
 * LBNormalFragment's request hooks ask for come from getUrl and getJsonParams. onSuccess parses
 * the response with fastjson into MerchantsDetailBean and builds a fresh adapter over the parsed
 * list. Tapping a row opens MerchantsDetailActivity with that row's user and invest ids, and the
 * submit button or the release text opens ReleaseMerantsActivity.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.merchants.MerchantsDetailBean;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmptyBean;
import com.garrorix.yiqihong.ui.activity.merchants.MerchantsDetailActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.merchants.MerChantsAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMerchantsFragment extends LBNormalFragment {

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.fmNoData)
    LinearLayout fmNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.release_merchants_info_text)
    TextView releaseMerchantsInfoText;
    @BindView(R.id.fmHaveData)
    RelativeLayout fmHaveData;

    private int pageSize = 20;
    List<MerchantsEmptyBean> merchantsList;

    /**
     * The adapter and the click listener read the same merchantsList field, so onSuccess must
     * assign it before calling this, or positions would index the wrong list.
     */
    protected RecyclerAdapter createAdapter() {
        MerChantsAdapter adapter = new MerChantsAdapter(mContext, R.layout.merchants_item_layout,
                merchantsList);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                if (NoFastClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                // The detail screen receives the row's userId under the key "userID", spelled with
                // a capital D, and its investId under "investId".
                bundle.putInt("userID", merchantsList.get(position).userId);
                bundle.putString("investId", merchantsList.get(position).investId);
                disNextActivity(MerchantsDetailActivity.class, bundle, "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return adapter;
    }

    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getRequestType() {
        // Returns 3, which selects how the base class sends the request; getJsonParams supplies
        // the body.
        return 3;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The userId comes from the locally stored user, so a user must be available when the
            // request is built.
            jsonObject.put("userId", (getYQHUserLocal().userId));
            jsonObject.put("investStatus", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected String getUrl() {
        return U.getZaoShangList();
    }

    @Override
    protected void onFailure(String result) {

    }

    @Override
    protected void onSuccess(String result) {
        // parseMerchantList never returns null, so an empty or unparseable response produces an
        // empty list rather than a crash here.
        merchantsList = parseMerchantList(result);
        if (merchantsList == null || merchantsList.size() <= 0) {
            // An empty result hides the list container and shows the no-data view, but an empty
            // adapter is still attached below.
            fmHaveData.setVisibility(View.GONE);
            fmNoData.setVisibility(View.VISIBLE);
        }
        final RecyclerAdapter adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    /**
     * When the response has a data object, its dataArray is copied into a new list; addAll throws
     * if dataArray is null.
     */
    protected List<MerchantsEmptyBean> parseMerchantList(String result) {
        List<MerchantsEmptyBean> merchantsEmptyBeanList = new ArrayList<>();
        MerchantsDetailBean dataBean = com.alibaba.fastjson.JSONObject.parseObject(result, MerchantsDetailBean.class);
        if (dataBean != null && dataBean.data != null) {
            merchantsEmptyBeanList.addAll(dataBean.data.dataArray);
        }
        return merchantsEmptyBeanList;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_my_merchants_layout;
    }


    @OnClick({R.id.btnSubmit, R.id.release_merchants_info_text})
    public void clickView() {
        disNextActivity(ReleaseMerantsActivity.class, "", "发布招商");
    }
}
