/*
 * Shows a paged list of the user's fans, with a follow toggle on each row. The base refresh
 * fragment drives loading: it posts the JSON body from buildJsonParams to the queryMyFans URL and
 * turns each response into PersonItem rows through parseList. Tapping a row's follow control calls
 * addFollow, which posts to the cancel or add endpoint and, on success, flips that row's status
 * and redraws it. When the view is set up, readAllRecoder also posts once to mark follow records
 * as read, and its reply is ignored.
 */
package com.garrorix.yiqihong.ui.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.person.PersonItem;
import com.garrorix.yiqihong.ui.adapter.message.NewFollowAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFollowFragment extends NewsRefreshFragment<PersonItem> {

    NewFollowAdapter followAdapter;

    @Override
    protected BaseQuickAdapter createAdapter() {
        followAdapter = new NewFollowAdapter(R.layout.fm_new_follow_item, dataList);
        followAdapter.setFollowListener(new NewFollowAdapter.followListener() {
            @Override
            public void follow(int position) {
                PersonItem personItem = (PersonItem) followAdapter.getData().get(position);
                addFollow(personItem.userId, personItem.isGuanZhu(), position);
            }
        });
        return followAdapter;
    }

    final void addFollow(String followUserId, boolean isCancel, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followUserId", followUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, isCancel true sends the request to U.cancelFollow(), and false sends it to
        // U.addFollow().
        String url = isCancel ? U.cancelFollow() : U.addFollow();
        HttpTools.sendJsonRequest(url, myPGTag, jsonObject, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String response) {
                // The position captured at tap time is reused here, so the row is read from
                // dataList only when the reply arrives.
                PersonItem item = dataList.get(position);
                // The status changes only after the server accepts the request: a followed row
                // becomes "NO" and any other row becomes "YES". The error and unsuccessful
                // callbacks leave the row as it was.
                if (item.isGuanZhu()) {
                    item.status = "NO";
                } else {
                    item.status = "YES";
                }
                followAdapter.setData(position, item);
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String warning) {

            }
        });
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
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject obj = new JSONObject();
        try {
            // Ten rows per page. page comes from the base class and selects which slice is
            // requested.
            obj.put("limit", 10);
            obj.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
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
    protected String getUrl() {
        return U.queryMyFans();
    }

    @Override
    protected List<PersonItem> parseList(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // getJSONObject and getString throw JSONException when "data" or "list" is absent, and
            // the catch below turns that into a null return.
            JSONObject objDetail = obj.getJSONObject("data");
            if (objDetail != null && objDetail.getString("list") != null) {
                return com.alibaba.fastjson.JSONObject.parseArray(objDetail.getString("list"), PersonItem.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Sent on every view initialization, after the base setup has run.
        readAllRecoder();
    }

    /**
     * 一键读取关注信息
     */
    private void readAllRecoder() {
        HttpTools.sendJsonRequest(U.readAllFollowRecoder(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {

            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String warning) {

            }
        });
    }

    @Override
    protected void onRequestMessage(String msg) {

    }
}
