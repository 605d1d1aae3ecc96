/*
 * Shows a paged, refreshable list of visitors to a user's space and opens a visitor's personal
 * space on tap. onInitView reads the user id from getTransmitInfo, and each page request includes
 * it. The RefreshFragment base takes its URL, request method code, JSON body and parser from the
 * overrides here, and the adapter wraps the inherited mDatas. parseResult maps the reply through
 * VisitorBean and returns an empty list, never null, when the reply cannot be read.
 */
package com.garrorix.yiqihong.ui.fragment.myself.myspace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.space.Visitor;
import com.garrorix.yiqihong.bean.space.VisitorBean;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.space.VisiTorAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的访客
 */

public class MyVisitorFragment extends RefreshFragment<Visitor> {
    private String userId;
    VisiTorAdapter visitorAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // initRequestJson needs this value and returns null while it is null or empty.
        userId = getTransmitInfo();
    }

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        visitorAdapter = new VisiTorAdapter(mContext, R.layout.item_follow_user, mDatas);
        visitorAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object data, int position) {
                // Clicks that NoFastClickUtils flags as too fast are dropped, so a quick double
                // tap opens only one screen.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Visitor visitor = (Visitor) data;
                // The visitor's visitorTOUserId, not the row position, picks whose space opens;
                // the screen title comes from a string resource.
                disNextActivity(PersonalSpaceActivity.class, visitor.visitorTOUserId, MousekeTools.getTextFromResId(R.string.yqh_person_space));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object data, int position) {
                // Returning true consumes long presses without taking any action.
                return true;
            }
        });
        return visitorAdapter;
    }

    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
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
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected JSONObject initRequestJson() {
        // Without a user id no request body is built; the base class decides what a null body
        // does.
        if (TextUtils.isEmpty(userId)) return null;
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            // The page is sent as pageNumber with no limit field, unlike the fans and follow
            // lists, which send page and limit.
            params.put("pageNumber", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String initRequestUrl() {
        // The visitor list URL comes from U; the user it belongs to is set only by the userId in
        // the body.
        return U.getAllVisitorUrl();
    }

    @Override
    protected void getDataFailed(String msg) {
    }

    @Override
    protected List<Visitor> parseResult(String responseArr) {
        // Starts empty so that a failed parse or a missing level still returns an empty list.
        List<Visitor> list = new ArrayList<>();
        VisitorBean bean = null;
        try {
            bean = JSON.parseObject(responseArr, VisitorBean.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Each level is checked because a reply may lack data or dataArray; for example,
        // {"data":{}} yields an empty list.
        if (bean != null && bean.data != null && bean.data.dataArray != null) {
            list.addAll(bean.data.dataArray);
        }
        // Logs the parsed data and row count at error level on every parse, including failed ones.
        Log.e("11111111111111111", "---------" + (bean != null ? bean.data : null) + "---------" + list.size());
        return list;
    }
}
