/*
 * Shows a paged, refreshable list of the people the user follows and lets the user unfollow them
 * after a confirmation. The overrides here give the NewsRefreshFragment base its URL, request
 * method code, JSON page body and parser. Rows live in the inherited dataList, which the adapter
 * is built on. A tap on a row's follow control opens showTipDialog, and only its confirm button
 * goes on to addFollow. addFollow posts to the follow or cancel endpoint and, after an unfollow
 * reply, removes that row and calls setEmptyView once none remain.
 */
package com.garrorix.yiqihong.ui.fragment.myself.myspace;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
 * 我的关注
 */

public class MyFollowFragment extends NewsRefreshFragment<PersonItem> {
    FollowItemAdapter followAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Built on the inherited dataList, so removing a row from dataList in addFollow removes it
        // from what the adapter shows.
        followAdapter = new FollowItemAdapter(R.layout.item_follow_user, dataList);
        followAdapter.setFollowListener(new FollowItemAdapter.followListener() {
            @Override
            public void follow(int position) {
                PersonItem persionItem = (PersonItem) followAdapter.getData().get(position);
                // The prompt text is fixed; the row's current isGuanZhu() is passed on unchanged
                // and decides which request is sent.
                showTipDialog("确定取消对该用户的关注？", persionItem.userId, persionItem.isGuanZhu(), position);
            }
        });
        return followAdapter;
    }

    final void showTipDialog(String content, final String hisGuanZhuId, final boolean isGuanZhu, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage(content);
        // The user id, state and position are captured when the row was tapped and are passed on
        // unchanged when the user confirms.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                addFollow(hisGuanZhuId, isGuanZhu, position);
            }
        });
        // With a null listener, the negative button only closes the dialog and no request is sent.
        builder.setNegativeButton("取消", null);
        builder.create().show();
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
        // Same request method code as the fans list; the base class decides what it means.
        return 3;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject params = new JSONObject();
        try {
            // Pages hold 10 rows; page is the inherited counter, read each time a body is built.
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
        // A followed row (isGuanZhu true) sends the cancel request; otherwise the follow request
        // is sent.
        String urls = isGuanZhu ? U.cancelFollow() : U.addFollow();
        // Error and unsuccessful replies are ignored, so the list stays unchanged.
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
                    // After an unfollow reply the row is marked "NO" and then removed; for
                    // example, removing index 2 from 5 rows leaves 4, and every later row moves
                    // down one index.
                    dataList.get(position).status = "NO";
                    dataList.remove(position);
                    followAdapter.setNewData(dataList);
                    // Once the last followed user is removed, the inherited setEmptyView is
                    // called.
                    if (dataList.size() <= 0) {
                        setEmptyView();
                    }
                } else {
                    // After a follow reply the row stays in the list and is only marked "YES".
                    dataList.get(position).status = "YES";
                }
                // Runs on both paths, so the adapter is refreshed even when no row was removed.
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
        return U.queryMyFollow();
    }

    @Override
    protected void onRequestMessage(String msg) {
    }

    @Override
    protected List<PersonItem> parseList(String responseArr) {
        try {
            JSONObject object = new JSONObject(responseArr);
            JSONObject msgBody = object.getJSONObject("data");
            // A missing "data" or "list" key throws JSONException in org.json, which ends at the
            // catch below.
            if (msgBody != null && msgBody.getString("list") != null) {
                // fastjson turns the list text into PersonItem objects.
                return com.alibaba.fastjson.JSONObject.parseArray(msgBody.getString("list"), PersonItem.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned when the reply is not valid JSON or lacks the expected keys.
        return null;
    }

}
