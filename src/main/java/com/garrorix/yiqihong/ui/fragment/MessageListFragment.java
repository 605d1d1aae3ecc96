package com.garrorix.yiqihong.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.MessageItem;
import com.garrorix.yiqihong.ui.adapter.message.MessageListAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of notice messages; tapping an item marks that message as read on the server.
 */
public class MessageListFragment extends NewsRefreshFragment<MessageItem> {
    // 消息列表适配器
    MessageListAdapter messageAdapter;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        messageAdapter = new MessageListAdapter(R.layout.message_list_item, dataList);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//标记为已读
                saveMessageRed(position);
            }
        });

        return messageAdapter;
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
        // The value selects the request kind in NewsRefreshFragment; it must agree with
        // buildJsonParams supplying the body, since buildParams returns null.
        return 3;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("page", page);
            // Pages hold 10 items; page is the current page counter of the base class.
            jsonObj.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    @Override
    protected String getUrl() {
        return U.getMessageList();
    }

    // 解析返回数据中的消息列表
    @Override
    protected List<MessageItem> parseList(String res) {
        List<MessageItem> messageItems;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(res);
            // A missing data or list key throws JSONException and yields null, the same result as
            // an empty list.
            String lists = jsonObject.getJSONObject("data").getString("list");

            if (EmptyUtils.isNotEmpty(lists)) {
                // The list string is parsed again with fastjson to map each entry onto
                // MessageItem.
                messageItems = com.alibaba.fastjson.JSONObject.parseArray(lists, MessageItem.class);
            } else {
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return messageItems;
    }

    //标记为已读
    final void saveMessageRed(final int i) {
        JSONObject map = new JSONObject();
        try {
            // If the put fails the request still goes out with no id.
            map.put("id", dataList.get(i).id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.saveNoticeRead(), myPGTag, map, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String res) {
                // i indexes dataList as it is when the reply arrives; a refresh between tap and
                // reply can shift or shrink the list, so the index may then point at another item
                // or run past the end.
                dataList.get(i).isRead = "YES";
                // The whole list is redrawn, not only the changed row.
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPgError(String res) {
            }

            @Override
            public void onPgUnSuccess(String res) {
            }
        });
    }
}
