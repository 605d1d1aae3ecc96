/*
 * Shows one of two paged lists of lucky-draw items for the current user, chosen by the integer
 * "position" in the fragment arguments: 0 selects the joined list and 1 the published list. getUrl
 * and buildJsonParams describe each page request, parseList turns a response body into
 * MyLuckyItemBean rows, and createAdapter builds the adapter over dataList with a layout that
 * matches the list. Tapping a row serializes a ReadPacketBean and opens LuckyHongBaoDetailActivity
 * with it.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.bean.lucky.MyLuckyItemBean;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.adapter.lucky.MyLuckyListAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLuckyFragmentList extends NewsRefreshFragment<MyLuckyItemBean> {

    public static final String my_join = "my_join";
    public static final String my_publish = "my_publish";
    MyLuckyListAdapter adapter;

    public MyLuckyFragmentList() {
    }

    /**
     * Arguments are attached only when a bundle is given; with none, getArguments() stays null and
     * both getUrl and createAdapter take their else branches.
     */
    public static MyLuckyFragmentList newInstance(Bundle bundle) {
        MyLuckyFragmentList newsFragment = new MyLuckyFragmentList();
        if (bundle != null) {
            newsFragment.setArguments(bundle);
        }
        return newsFragment;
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
            // Each request asks for up to 20 rows at the current page number held by the base
            // class.
            jsonObject.put("page", page);
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected String getUrl() {
        // Bundle.getInt returns 0 when the key is missing, so arguments without "position" also
        // select the joined-list URL; any other value selects the published list.
        if (getArguments() != null && getArguments().getInt("position") == 0) {
            return U.MyJoinLucky();
        }
        return U.MyLuckyPublish();
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Only position 1 gets the publish layout with type 0; position 0, any other value, or no
        // arguments get the standard layout with type 1.
        if (getArguments() != null && getArguments().getInt("position") == 1) {
            adapter = new MyLuckyListAdapter(R.layout.lucky_list_item_my_publish, dataList);
            adapter.setType(0);
        } else {
            adapter = new MyLuckyListAdapter(R.layout.lucky_list_item, dataList);
            adapter.setType(1);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReadPacketBean hbDetailBean = new ReadPacketBean();
                // The row is read through the fragment's adapter field, because the listener's own
                // adapter parameter shadows that name; position indexes that adapter's data list.
                hbDetailBean.redpackId = ((MyLuckyItemBean) MyLuckyFragmentList.this.adapter.getData().get(position)).redpackId;
                // Only the joined list tags the source page and may mark a win; for published
                // items only redpackId is sent.
                if (getArguments() != null && getArguments().getInt("position") == 0) {
                    hbDetailBean.pageFrom = "my_join_draw";
                    // isWin is set only when the item's state text equals this fixed string;
                    // otherwise it keeps the bean's default.
                    if (((MyLuckyItemBean) MyLuckyFragmentList.this.adapter.getData().get(position)).getHbState().equals("\u5df2\u4e2d\u5956")) {
                        hbDetailBean.isWin = true;
                    }
                }
                // The bean reaches the detail screen as a fastjson string.
                disNextActivity(LuckyHongBaoDetailActivity.class, com.alibaba.fastjson.JSONObject.toJSONString(hbDetailBean), "");
            }
        });
        return adapter;
    }

    @Override
    protected List<MyLuckyItemBean> parseList(String data) {
        // Null comes back for an empty body, an empty "data" object, or a body where getJSONObject
        // or getString throws JSONException on an absent key, which the catch turns into null.
        if (EmptyUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (EmptyUtils.isNotEmpty(jsonObject.getJSONObject("data"))) {
                // For a body of {"data":{"list":[{...},{...}]}}, the "list" value is re-read as
                // text and fastjson parses it into two MyLuckyItemBean objects.
                return com.alibaba.fastjson.JSONObject.parseArray(jsonObject.getJSONObject("data").getString("list"), MyLuckyItemBean.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Rows stack vertically, the default orientation of LinearLayoutManager.
        return new LinearLayoutManager(mContext);
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected View createFooterView() {
        return null;
    }
}
