/*
 * Supplies the RefreshFragment hooks for a paged, refreshable comment list. Those hooks are an
 * adapter over mDatas, a LinearLayoutManager, and a JSON body built from the fragment arguments
 * and the current page. A parser turns a response string into investComment items. investId and
 * userId are read from the arguments Bundle that newInstance attaches.
 */
package com.garrorix.yiqihong.bean.merchants;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.merchants.CommentListAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListFragment extends RefreshFragment<investComment> {
    private String investId;
    private String userId;

    public CommentListFragment() {
    }

    /**
     * When args is null no arguments are set, so investId stays empty and initRequestJson returns
     * null.
     */
    public static CommentListFragment newInstance(Bundle args) {
        CommentListFragment fragment = new CommentListFragment();
        if (null != args) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        return new CommentListAdapter(mContext, R.layout.fm_comment_list_item,mDatas);
    }

    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        return linearLayoutManager;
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
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected String initRequestUrl() {
        return U.queryComment();
    }

    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    @Override
    protected JSONObject initRequestJson() {
        JSONObject jsonObject = new JSONObject();
        // Arguments are reread on every call, and a missing key leaves the field null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            investId = bundle.getString("investId", null);
            userId = bundle.getString("userId", null);
        }
        // No request body is built without an investId; userId may still be null and is put as is.
        if (TextUtils.isEmpty(investId)) return null;
        try {
            jsonObject.put("investId", investId);
            jsonObject.put("userId", userId);
            // page is inherited from the base class, and pageSize is fixed at 20 items.
            jsonObject.put("currentPage",page);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected List<investComment> parseResult(String jsonString) {
        // The null checks cover a missing top-level object, data field or dataArray. The method
        // always returns a new non-null list, which is empty when nothing is found.
        CommentListBean dataList = com.alibaba.fastjson.JSONObject.parseObject(jsonString, CommentListBean.class);
        List<investComment> list = new ArrayList<>();
        if (dataList != null && null != dataList.data) {
            CommentListEmptyBean empty = dataList.data;
            // dataArray may be absent while data is present.
            if (null != empty.dataArray) {
                list.addAll(empty.dataArray);
            }
        }
        return list;
    }

    /**
     * Request failures are ignored here, with no message or retry.
     */
    @Override
    protected void getDataFailed(String errorMessage) {
    }
}
