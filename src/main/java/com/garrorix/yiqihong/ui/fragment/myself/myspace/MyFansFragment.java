/*
 * Shows a paged, refreshable list of the user's fans and lets each row follow or unfollow that
 * person. The overrides here give the NewsRefreshFragment base its URL, request method code, JSON
 * page body and response parser. Rows live in the inherited dataList, which the adapter is built
 * on. A tap on a row's follow control calls addFollow, which posts to the follow or cancel
 * endpoint based on the row's state and, on success, flips that row's status and redraws the list.
 */
package com.garrorix.yiqihong.ui.fragment.myself.myspace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.person.PersonItem;
import com.garrorix.yiqihong.ui.adapter.space.FollowItemAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的粉丝
 */

public class MyFansFragment extends NewsRefreshFragment<PersonItem> {
    private String userId;
    FollowItemAdapter followAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter wraps the inherited dataList, so status changes made to dataList in
        // addFollow are the rows it displays.
        followAdapter = new FollowItemAdapter(R.layout.item_follow_user, dataList);
        followAdapter.setFollowListener(new FollowItemAdapter.followListener() {
            @Override
            public void follow(int position) {
                // position indexes the adapter's data, and addFollow later uses the same index on
                // dataList; both point to the same row because the adapter was built on dataList.
                PersonItem persionItem = (PersonItem) followAdapter.getData().get(position);
                addFollow(persionItem.userId, persionItem.isGuanZhu(), position);
            }
        });
        return followAdapter;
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
    protected int getRequestMethod() {
        // 3 is a request method code read by the base class; the follow and visitor lists return
        // the same value.
        return 3;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject params = new JSONObject();
        try {
            // Pages hold 10 rows; page is the inherited counter, read each time a request body is
            // built.
            params.put("limit", 10);
            params.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    final void addFollow(final String hisUserId, final boolean isGuanZhu, final int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("followUserId", hisUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // isGuanZhu is the row's state at tap time: true sends the cancel request, false sends the
        // follow request.
        String urls = isGuanZhu ? U.cancelFollow() : U.addFollow();
        // Error and unsuccessful replies are ignored, so the row keeps its old status.
        HttpTools.sendJsonRequest(urls, myPGTag, params, new YQHStringCallBack(true) {
            @Override
            public void onPgError(String error) {
            }

            @Override
            public void onPgUnSuccess(String msg) {

            }

            @Override
            public void onPgSuccess(String result) {
                /***返回数据成功*/
                if (dataList.get(position).isGuanZhu()) {
                    // The state is read again from dataList when the reply arrives, and status
                    // flips between "YES" and "NO"; for example, a row whose isGuanZhu() is true
                    // becomes "NO".
                    dataList.get(position).status = "NO";
                } else {
                    dataList.get(position).status = "YES";
                }
                // setNewData hands the whole list back to the adapter so the changed row is
                // redrawn.
                followAdapter.setNewData(dataList);
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        return U.queryMyFans();
    }

    @Override
    protected void onRequestMessage(String msg) {
    }

    @Override
    protected List<PersonItem> parseList(String responseArr) {
        try {
            JSONObject object = new JSONObject(responseArr);
            JSONObject msgBody = object.getJSONObject("data");
            // With org.json, a missing "data" or "list" key throws JSONException instead of
            // returning null, so that case ends at the catch and returns null.
            if (msgBody != null && msgBody.getString("list") != null) {
                // The list text is parsed a second time, with fastjson, into PersonItem objects.
                return com.alibaba.fastjson.JSONObject.parseArray(msgBody.getString("list"), PersonItem.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the reply is not valid JSON or lacks the expected keys.
        return null;
    }

}
