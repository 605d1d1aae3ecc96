/*
 * Shows the user's messages of one category, chosen from the fragment's transmit info, and opens
 * the related page when a message is tapped. Paging is driven by the base refresh fragment through
 * buildJsonParams, getUrl and parseList. A tap marks the row read locally. nextPage then reports
 * the message as read to the server and, based on the message type, opens a wallet, coupon,
 * personal space or red-packet detail screen. currentRequestType is shared state that getType sets
 * before each page request.
 */
package com.garrorix.yiqihong.ui.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.bean.message.MessageListBean;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouPonDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.CouponHBDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletActivity;
import com.garrorix.yiqihong.ui.adapter.message.NoticeAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NoticeFragment extends NewsRefreshFragment<MessageListBean> {

    NoticeAdapter noticeAdapter;

    private final String type_notice = "NOTICE";
    private final String type_like = "LIKE";
    private final String type_comment = "COMMENT";

    /**
     * Stays "" until the transmit info matches NOTICE, LIKE or COMMENT, and keeps the last matched
     * value after that.
     */
    private String currentRequestType = "";

    @Override
    protected BaseQuickAdapter createAdapter() {
        noticeAdapter = new NoticeAdapter(R.layout.notice_item_layout, dataList);
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns before any change when isFastClick reports a rapid repeat tap, so the
                // same message is not opened twice.
                if (NoFastClickUtils.isFastClick()) return;
                MessageListBean bean = (MessageListBean) noticeAdapter.getData().get(position);
                // The row is shown as read at once, without waiting for the server reply to the
                // request sent from nextPage.
                bean.isRead = "YES";
                noticeAdapter.setData(position, bean);
                // relationId is passed as the commentId argument, and the row's id is passed as
                // messageId for the read report.
                nextPage(bean.relationType, bean.type, bean.relationId, bean.id);
            }
        });
        return noticeAdapter;
    }

    /**
     * 阅读一条信息并跳转到对应页面
     * <p>
     * 消息类型：LIKE_COMMENT:评论点赞、LIKE_RED:红包点赞、COMMENT:评论、REPLY_COMMENT:回复评论
     * WITHDRAW_SUCCESS:提现成功、COUPON_VALIDATE:优惠券可使用提醒、SUBSCRIPT_MESSAGE:关注信息、
     * COLLECT_RED:收藏红包、DRAW_RESULT_SHOP:抽奖结果商家、DRAW_RESULT_USER:抽奖结果用户
     */
    final void nextPage(String relationType, String type, String commentId, int messageId) {
        // The read report goes out for every type, including types the switch below does not
        // match; those open no page.
        readMessage(messageId);
        // A switch on a String throws NullPointerException when type is null, so type must be set.
        switch (type) {
            case "COLLECT_RED":
            case "REPLY_COMMENT":
            case "COMMENT":
            case "DRAW_RESULT_USER":
            case "DRAW_RESULT_SHOP":
            case "LIKE_COMMENT":
            case "LIKE_RED": {
                // The relation id is wrapped as redpackId and serialized with fastjson, so the
                // detail screen receives a JSON string, not the bare id.
                ReadPacketBean bean = new ReadPacketBean();
                bean.redpackId = String.valueOf(commentId);
                goHbDetail(relationType, JSONObject.toJSONString(bean));
                break;
            }

            // A withdrawal opens the wallet with an empty parameter. Coupon and follow messages
            // pass the relation id on to their screens.
            case "WITHDRAW_SUCCESS":
                disNextActivity(WalletActivity.class, "", "钱包");
                break;
            case "COUPON_VALIDATE":
                disNextActivity(MyCouPonDetailActivity.class, commentId, "我的优惠券");
                break;
            case "SUBSCRIPT_MESSAGE":
                disNextActivity(PersonalSpaceActivity.class, commentId, "个人空间");
                break;
        }
    }

    /**
     * 去红包详情
     */
    private void goHbDetail(String relationType, String param) {
        // A null relationType, or any value other than MAP, LUCKY_DRAW or COUPON, opens nothing,
        // even though the read report has already been sent.
        if (relationType != null) {
            switch (relationType) {
                case "MAP"://红包地图
                    disNextActivity(HongbaoDetailActivity.class, param, "");
                    return;
                case "LUCKY_DRAW"://幸运红包
                    disNextActivity(LuckyHongBaoDetailActivity.class, param, "");
                    return;
                case "COUPON"://优惠券红包
                    disNextActivity(CouponHBDetailActivity.class, param, "");
                    return;
            }
        }
    }


    /**
     * 阅读一条信息
     */
    private void readMessage(int commentId) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("id", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All three callbacks ignore the reply, so a failed read report still leaves the row
        // marked read locally.
        HttpTools.sendJsonRequest(U.readMessage(), myPGTag, jsonObject, new YQHStringCallBack() {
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
    protected org.json.JSONObject buildJsonParams() {
        org.json.JSONObject obj = new org.json.JSONObject();
        // Called before every page request so that the type follows the current transmit info. For
        // example, transmit info "LIKE" sends type "LIKE", while an unknown value keeps the
        // previous type, which starts as "".
        getType();
        try {
            obj.put("page", page);
            // Twenty messages are requested per page.
            obj.put("limit", 20);
            obj.put("type", currentRequestType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    /**
     * 获取消息类型
     */
    private void getType() {
        String type = getTransmitInfo();
        if (type_notice.equals(type)) {//NOTICE:系统通知、LIKE:-赞、COMMENT:评论和回复
            currentRequestType = type_notice;
        } else if (type_comment.equals(type)) {
            currentRequestType = type_comment;
        } else if (type_like.equals(type)) {
            currentRequestType = type_like;
        }
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        return U.getUserMessageList();
    }

    @Override
    protected List<MessageListBean> parseList(String json) {

        try {
            org.json.JSONObject obj = new org.json.JSONObject(json);
            // Each getJSONObject("data") call throws JSONException when data is missing, which
            // leads to a null return. An empty list string also returns null, without parsing.
            if (obj != null && obj.getJSONObject("data") != null && EmptyUtils.isNotEmpty(obj.getJSONObject("data").getString("list"))) {
                return JSONObject.parseArray(obj.getJSONObject("data").getString("list"), MessageListBean.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }
}
