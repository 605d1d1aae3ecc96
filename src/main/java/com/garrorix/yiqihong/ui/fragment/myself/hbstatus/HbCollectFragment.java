/*
 * Shows the user's collected red packets as a refreshable list that loads more pages, ten items
 * per request, and keeps a tapped entry up to date after its detail screen closes. Tapping a row
 * stores its index in currentPosition and opens HongbaoDetailActivity with that row's id. When the
 * fragment resumes after a list has been parsed, getRedPacketInfo fetches the same id again and
 * puts the fresh item into the adapter's data at the stored index. The click listener, onResume,
 * parseList and the network callback share currentPosition and isFirst.
 */
package com.garrorix.yiqihong.ui.fragment.myself.hbstatus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.bean.hongbao.HBItemNew;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.adapter.hbstatus.HBItemAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HbCollectFragment extends NewsRefreshFragment<HBItemEmpty> {
    HBItemAdapter adapter;

    @Override
    protected View createHeaderView() {
        return null;
    }

    /**
     * Index of the last tapped row. It stays 0 until a row is tapped, so a resume before any tap
     * refreshes the first row if there is one.
     */
    int currentPosition = 0;

    @Override
    protected View createFooterView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new HBItemAdapter(R.layout.item_hb, dataList, 1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                Bundle bundle = new Bundle();
                // The listener's parameter shadows the field, so the field is reached through
                // HbCollectFragment.this. The id is sent under redpackId, the same key
                // getRedPacketInfo puts in its request body.
                bundle.putInt("redpackId", ((HBItemEmpty) HbCollectFragment.this.adapter.getData().get(position)).id);
                disNextActivity(HongbaoDetailActivity.class, bundle, "");
            }
        });
        return adapter;
    }
    /**
     * Set to false at the start of parseList, even when parsing then fails. So onResume refreshes
     * a row only after the first list response has arrived.
     */
    private boolean isFirst = true;

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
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
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // page comes from the base class; each request asks for at most ten items.
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected String getUrl() {
        return U.getMyCollect();
    }

    @Override
    protected List<HBItemEmpty> parseList(String html) {
        isFirst = false;
        try {
            JSONObject jo = new JSONObject(html);
            JSONObject data = jo.getJSONObject("data");
            // getString returns the list value as JSON text, which fastjson then maps to
            // HBItemEmpty objects. A missing data or list key throws JSONException, and the method
            // returns null.
            String string = data.getString("list");
            if (EmptyUtils.isNotEmpty(string)) {
                return com.alibaba.fastjson.JSONObject.parseArray(string, HBItemEmpty.class);

            }
            // List text that EmptyUtils reports as empty also gives null rather than an empty
            // list.
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // The size check guards against a list that got shorter after a refresh. For example,
            // with three rows and currentPosition 2 the row is fetched again; with two rows it is
            // skipped.
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > currentPosition) {
                getRedPacketInfo(((HBItemEmpty) adapter.getData().get(currentPosition)).id);
            }
        }
    }

    // 获取红包的详情
    public void getRedPacketInfo(int redPacketid) {
        JSONObject hbid = new JSONObject();
        try {
            hbid.put("redpackId", redPacketid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getRedPacketInfo(), myPGTag, hbid, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                HBItemNew hbin = com.alibaba.fastjson.JSONObject.parseObject(result, HBItemNew.class);
                // Removing and then inserting at the same index keeps the list length and the
                // neighbours' positions unchanged. notifyItemChanged then redraws only that row,
                // with payload 0.
                adapter.getData().remove(currentPosition);
                adapter.getData().add(currentPosition, hbin.data);
                adapter.notifyItemChanged(currentPosition, 0);
            }

            // Errors and unsuccessful responses leave the row as it was.
            @Override
            public void onPgError(String result) {

            }

            @Override
            public void onPgUnSuccess(String result) {

            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
