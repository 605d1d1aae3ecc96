/*
 * Shows a header of message categories with unread badges above a child container that starts out
 * holding the chat list. onInitView puts the chat list there. clickView swaps in a category's list
 * on the child back stack and hides the header, and back pops it and shows the header again. Each
 * onResume and each pop refetch the counts and the newest notice over HTTP. Their callbacks write
 * into the header views and, when the chat list already has a view, into its header too. Both
 * callbacks check rootView first, so a reply that arrives after the view is gone changes nothing.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.BaseRequest;
import com.garrorix.yiqihong.api.http.ExceptionHandle;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.MessageItem;
import com.garrorix.yiqihong.bean.message.MessageNumBean;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.message.NewFollowFragment;
import com.garrorix.yiqihong.ui.fragment.message.NoticeFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息: the message categories with their unread counts above the chat list. A category opens its
 * list in place of the chat list; back returns to the categories.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Holds whichever child fragment is current: the chat list at first, then a category list
     * after a click.
     */
    @BindView(R.id.rong_container)
    FrameLayout rongContainer;
    @BindView(R.id.noticeLL)
    LinearLayout noticeLL;
    @BindView(R.id.messageName)
    TextView messageName;
    @BindView(R.id.messageContent)
    TextView messageContent;
    @BindView(R.id.messageTime)
    TextView messageTime;
    @BindView(R.id.unRedMessageTxt)
    TextViewRegular unRedMessageTxt;
    @BindView(R.id.noticeNumTxt)
    TextViewRegular noticeNumTxt;
    @BindView(R.id.broadcastLL)
    RelativeLayout broadcastLL;
    @BindView(R.id.addFollowNumTxt)
    TextViewRegular addFollowNumTxt;
    @BindView(R.id.followLL)
    LinearLayout followLL;
    @BindView(R.id.collectNumTxt)
    TextViewRegular collectNumTxt;
    @BindView(R.id.commentNumTxt)
    TextViewRegular commentNumTxt;
    @BindView(R.id.systemServiceLL)
    LinearLayout systemServiceLL;
    /**
     * The category header; it is hidden while a category list fills the container and shown again
     * when back pops that list.
     */
    @BindView(R.id.localMessageLL)
    LinearLayout localMessageLL;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    // The chat list, whose header repeats the newest notice and the notices' unread count.
    MyConversationListFragment conversations;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // A fresh chat list is made each time the view is created, and replace drops whatever the
        // container held before.
        conversations = new MyConversationListFragment();
        // The chat list's own 通知消息 (0) and 系统通知 (1) rows open the lists of this screen's rows of those names.
        conversations.setmListener(new MyConversationListFragment.clickItem() {
            @Override
            public void click(int type) {
                clickView(type == 0 ? noticeLL : systemServiceLL);
            }
        });
        // This transaction is not added to the back stack, so with nothing pushed, back() leaves
        // the chat list and falls through to super.back().
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rong_container, conversations).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fetches run on every resume, so returning to this screen refreshes the badges and
        // the notice row.
        getMessageNum();
        getLastMessage();
    }

    /**
     * Each case hands a type string to the list fragment through putTransmitInfo. broadcastLL and
     * systemServiceLL open the same NOTICE list, and an id outside the switch does nothing. The
     * chat list's listener also calls this directly, passing noticeLL or systemServiceLL.
     */
    @OnClick({R.id.noticeLL, R.id.broadcastLL, R.id.followLL, R.id.systemServiceLL, R.id.likeOrCollectRl, R.id.commentLL})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.noticeLL:
                showList(new MessageListFragment(), "");
                break;
            case R.id.broadcastLL:
            case R.id.systemServiceLL:
                showList(new NoticeFragment(), "NOTICE");
                break;
            case R.id.likeOrCollectRl:
                showList(new NoticeFragment(), "LIKE");
                break;
            case R.id.commentLL:
                showList(new NoticeFragment(), "COMMENT");
                break;
            case R.id.followLL:
                showList(new NewFollowFragment(), "");
                break;
        }
    }

    /**
     * The type is handed over before the transaction commits. Adding the step to the back stack is
     * what lets back() tell that a list is showing and pop it.
     */
    final void showList(BaseFragment listFragment, String type) {
        listFragment.putTransmitInfo(type);
        localMessageLL.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rong_container, listFragment).addToBackStack(null).commit();
    }

    @Override
    public void back() {
        // A category list is showing only when the child stack has entries. Popping restores the
        // chat list, and the counts and newest notice are fetched again on the way back.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            localMessageLL.setVisibility(View.VISIBLE);
            getMessageNum();
            getLastMessage();
            return;
        }
        super.back();
    }

    private void getMessageNum() {
        // The body is empty, and onFail ignores errors, so on failure the badges keep their last
        // values.
        HttpTools.sendJsonRequest(U.getUserMessageBaseNum(), myPGTag, "", new BaseRequest.BaseRequestCallback<MessageNumBean>() {
            @Override
            protected void onSuccess(MessageNumBean data) {
                // rootView guards against a reply after the view is gone. conversations.getView()
                // is checked because the chat list may not have created its view yet.
                if (data != null && rootView != null) {
                    showNum(unRedMessageTxt, data.newsNum);
                    if (conversations.getView() != null) {
                        // newsNum drives both this screen's unread badge and the chat list's
                        // header.
                        conversations.setUnRedMessage(data.newsNum);
                    }
                    showNum(noticeNumTxt, data.noticeNum);
                    showNum(addFollowNumTxt, data.addSubscribeNum);
                    showNum(collectNumTxt, data.likeAndColNum);
                    showNum(commentNumTxt, data.commentNum);
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Zero or a negative count hides the badge rather than showing it; for example, 3 shows "3"
     * and 0 hides it.
     */
    final void showNum(TextView numTxt, int num) {
        if (num > 0) {
            numTxt.setVisibility(View.VISIBLE);
            numTxt.setText(String.valueOf(num));
        } else {
            numTxt.setVisibility(View.GONE);
        }
    }

    /**
     * The newest notice message is shown in the notice row.
     */
    private void getLastMessage() {
        // Page 1 with a limit of 1 asks for only the newest message.
        JSONObject params = new JSONObject();
        try {
            params.put("page", 1);
            params.put("limit", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getMessageList(), myPGTag, params, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                try {
                    // The reply is read as {data:{list:...}}. A missing key throws JSONException,
                    // which is only logged, so the row keeps its old content.
                    String list = new JSONObject(result).getJSONObject("data").getString("list");
                    // An empty list string, or a parsed list that is null or empty, skips the
                    // update.
                    if (EmptyUtils.isNotEmpty(list)) {
                        List<MessageItem> items = com.alibaba.fastjson.JSONObject.parseArray(list, MessageItem.class);
                        if (items != null && items.size() > 0 && rootView != null) {
                            MessageItem item = items.get(0);
                            messageName.setText(item.showName());
                            messageContent.setText(item.content);
                            // createTime arrives as a numeric string and is parsed to a long for
                            // TimeUtil.
                            messageTime.setText(TimeUtil.getTimeFormatLong(Long.parseLong(item.createTime)));
                            if (conversations.getView() != null) {
                                // The chat list's header mirrors the same newest item, but only
                                // once that fragment has a view.
                                conversations.setHead(item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String result) {
            }

            @Override
            public void onPgError(String result) {
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
