/*
 * Loads pages of coupons for one of four tabs: received and unused, received and used, published
 * and unfinished, published and finished. getUrl reads CouPonType and position from the arguments,
 * and getRequestUrl sets type and returns the received or published endpoint. buildJsonParams then
 * maps type to isFinish, item clicks use type to choose the detail screen, and parseList hands
 * type to the adapter before turning data.list into CouPonBean objects. type is assigned only
 * inside getRequestUrl, so everything else sees the default 0 (received_un_use) until getUrl has
 * run.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.coupon.CouPonBean;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouPonDetailActivity;
import com.garrorix.yiqihong.ui.adapter.coupon.CouponListAdapter;
import com.garrorix.yiqihong.ui.adapter.coupon.CouponUseActivity;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponListFragment extends NewsRefreshFragment<CouPonBean> {
    /**
     * The four tab values stored in type. 0 and 1 belong to the received list, 2 and 3 to the
     * published list.
     */
    public static final int received_un_use = 0;
    public static final int received_have_use = 1;
    public static final int publish_un_finish = 2;
    public static final int publish_have_finish = 3;
    CouponListAdapter couponListAdapter;
    int type;
    int couponType;

    /**
     * With null params no arguments are set, so getUrl falls back to CouPonType 0 and position 0,
     * which is the received, unused tab.
     */
    public static CouponListFragment newInstance(Bundle params) {
        CouponListFragment fragment = new CouponListFragment();
        if (params != null) {
            fragment.setArguments(params);
        }
        return fragment;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        couponListAdapter = new CouponListAdapter(R.layout.coupon_item_layout, dataList);
        couponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Received tabs open MyCouPonDetailActivity with only the coupon id as a string.
                // Published tabs pass the whole bean serialised to JSON to CouponUseActivity.
                if (type == received_un_use || type == received_have_use) {
                    CouPonBean cp = couponListAdapter.getData().get(position);
                    int couPonId = cp.id;
                    disNextActivity(MyCouPonDetailActivity.class, couPonId + "", "我的优惠券");
                } else {
                    CouPonBean cp = couponListAdapter.getData().get(position);
                    String o = com.alibaba.fastjson.JSONObject.toJSONString(cp);
                    disNextActivity(CouponUseActivity.class, o + "", "优惠券详情");
                }
            }
        });
        return couponListAdapter;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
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
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected JSONObject buildJsonParams() {
        // page comes from the base class, and every request asks for at most 20 items.
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            params.put("limit", 20);
            // For example, type 3 (publish_have_finish) falls into the second group and sends
            // isFinish "YES". Any type outside 0 to 3 would send no isFinish key.
            switch (type) {
                case received_un_use:
                case publish_un_finish:
                    params.put("isFinish", "NO");
                    break;
                case received_have_use:
                case publish_have_finish:
                    params.put("isFinish", "YES");
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        // couponType is re-read from the arguments on every call, and position is local,
        // defaulting to 0 when no arguments are set.
        Bundle arguments = getArguments();
        int position=0;
        if (arguments != null) {
            couponType = arguments.getInt("CouPonType", 0);
            position = arguments.getInt("position", 0);
        }
        String requestUrl = getRequestUrl(position);
        return requestUrl;
    }

    private String getRequestUrl(int position) {
        // For example, CouPonType 1 with position 1 sets type to publish_have_finish (3) and
        // returns the published list URL. A position other than 0 or 1 leaves type unchanged, and
        // a CouPonType other than 0 or 1 returns an empty URL without touching type.
        if (couponType == 0) {
            if (position == 0) {
                type = received_un_use;
            } else if (position == 1) {
                type = received_have_use;
            }
            return U.getCouPonReceivedList();
        } else if (couponType == 1) {
            if (position == 0) {
                type = publish_un_finish;
            } else if (position == 1) {
                type = publish_have_finish;
            }
            return U.getCouPonPublishList();
        }
        return "";
    }

    @Override
    protected List<CouPonBean> parseList(String response) {
        // An empty response yields null instead of an empty list.
        if (EmptyUtils.isEmpty(response)) {
            return null;
        }
        try {
            // The adapter gets the current tab type before the rows are parsed, so it renders them
            // for that tab.
            couponListAdapter.setType(type);
            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject throws JSONException when data is missing or is not an object; the
            // exception is caught below and the method returns null.
            if (EmptyUtils.isNotEmpty(jsonObject.getJSONObject("data"))) {

                String list = jsonObject.getJSONObject("data").getString("list");
                List<CouPonBean> couPonBeans = com.alibaba.fastjson.JSONObject.parseArray(list, CouPonBean.class);

                return couPonBeans;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
