/*
 * Shows one published coupon: a header with its amount, type, title, end date, creation date and
 * progress, above a paged list of CouPonUseBean rows from the publish-detail endpoint. The coupon
 * is the CouPonBean parsed from the transmitted JSON, both in initHeadData and in buildJsonParams,
 * and its id goes into every request with page and a limit of 20. onInitView inflates the header
 * and fills it after the base setup. Tapping a row opens PersonalSpaceActivity for that row's
 * userId.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.coupon.CouPonBean;
import com.garrorix.yiqihong.bean.coupon.CouPonUseBean;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.coupon.CouPonUserAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponUseFragment extends NewsRefreshFragment<CouPonUseBean> {

    private TextView couponAmountTxt;
    private TextView couponTypeTxt;
    private TextView couPonTitleTxt;
    private TextView endTimeTxt;
    private TextView createTimeTxt;
    private TextView publishProgressTxt;
    /**
     * Created in createAdapter. initHeadView adds the header to it, so createAdapter must have run
     * before that call.
     */
    CouPonUserAdapter adapter;
    /**
     * Parsed again from the same transmitted JSON on each buildJsonParams call and in
     * initHeadData, so both always reflect the current transmit info.
     */
    CouPonBean couponBean;

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new CouPonUserAdapter(R.layout.coupon_use_item, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with CouponUseFragment.this because the listener's adapter parameter
                // hides the field of the same name.
                int userId = CouponUseFragment.this.adapter.getData().get(position).userId;
                disNextActivity(PersonalSpaceActivity.class, userId + "", "");
            }
        });
        return adapter;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected JSONObject buildJsonParams() {
        String transmitInfo = getTransmitInfo();
        // couponBean must be non-null after this check, because its id is read unconditionally
        // below.
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            couponBean = com.alibaba.fastjson.JSONObject.parseObject(transmitInfo, CouPonBean.class);
        }
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            params.put("limit", 20);
            params.put("id", couponBean.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected String getUrl() {
        return U.getPublishCouPonDetail();
    }

    private void initHeadData() {

        String transmitInfo = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            couponBean = com.alibaba.fastjson.JSONObject.parseObject(transmitInfo, CouPonBean.class);
        }
        if (couponBean != null) {
            // The amount is shown with 2 decimals through MousekeTools.getShowDouble.
            couponAmountTxt.setText(MousekeTools.getShowDouble(couponBean.couponAmount, 2));
            couponTypeTxt.setText(couponBean.couponType);
            couPonTitleTxt.setText(couponBean.title);
            // The label prefix is joined directly onto the date pattern passed to getDateFromTime,
            // so the label text and the formatted date arrive as a single string.
            endTimeTxt.setText(MousekeTools.getDateFromTime(couponBean.couponEndTime, "有效期至：" + "yyyy/MM/dd"));
            publishProgressTxt.setText(couponBean.getProgress());

            createTimeTxt.setText(MousekeTools.getDateFromTime(couponBean.createTime, "创建时间：" + "yyyy-MM-dd"));
        }

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The header views must be found before initHeadData writes into them, so this order
        // cannot be swapped.
        initHeadView();

        initHeadData();
    }

    private void initHeadView() {
        View headerView = View.inflate(mContext, R.layout.fm_coupon_use_head_layout, null);
        couponAmountTxt = headerView.findViewById(R.id.couponAmountTxt);
        couponTypeTxt = headerView.findViewById(R.id.couponTypeTxt);
        couPonTitleTxt = headerView.findViewById(R.id.couPonTitleTxt);
        endTimeTxt = headerView.findViewById(R.id.endTimeTxt);
        createTimeTxt = headerView.findViewById(R.id.createTimeTxt);
        publishProgressTxt = headerView.findViewById(R.id.publishProgressTxt);
        // Inserted at header index 0 with vertical orientation, so it sits above any other headers
        // and above the rows.
        adapter.addHeaderView(headerView, 0, LinearLayout.VERTICAL);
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
    protected String initTitle() {
        return null;
    }



    @Override

    protected List<CouPonUseBean> parseList(String response) {
        if (EmptyUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-object data field throws JSONException, which is caught below; the
            // method then returns null.
            if (EmptyUtils.isNotEmpty(jsonObject.getJSONObject("data"))) {

                String list = jsonObject.getJSONObject("data").getString("list");
                List<CouPonUseBean> couPonBeans = com.alibaba.fastjson.JSONObject.parseArray(list, CouPonUseBean.class);

                return couPonBeans;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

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
        return true;
    }
}
