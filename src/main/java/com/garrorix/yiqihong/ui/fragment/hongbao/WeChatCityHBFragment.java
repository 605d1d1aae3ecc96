/*
 * Supplies the RefreshFragment base with what it needs to page through the city red packets. It
 * provides an adapter over the inherited mDatas, the request url, a request JSON carrying the
 * current page and the local user's id, and a parser that turns each response into a list of
 * HBItem. Refresh and load-more are both on, and there is no header, footer or title. A tap on a
 * row is routed by the adapter's action code to a detail screen, a big-image screen or a chat.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItem;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItemBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.hbstatus.FriendsAdapter;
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
 * The city's red packets (the share-to-city endpoint), listed like WechatHBFragment lists the
 * WeChat ones.
 */
public class WeChatCityHBFragment extends RefreshFragment<HBItem> {

    /**
     * Created in initRecyclerAdapter over mDatas, so it shows whatever the base puts in that list.
     */
    FriendsAdapter friendsAdapter;

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        friendsAdapter = new FriendsAdapter(mContext, R.layout.item_friend, mDatas);
        friendsAdapter.setFragment(this);
        friendsAdapter.setMyListener(new FriendsAdapter.myLisenter() {
            @Override
            public void click(int position, int action, HBItem topic) {
                // Drops a tap that follows the previous one too closely, so a double tap can't
                // open two screens.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (action == 0) {//进入对应的详情
                    // The whole item travels as a JSON string, with an empty second value.
                    MousekeTools.disNextActivity(mContext, HongbaoDetailActivity.class, JSON.toJSONString(topic), "");
                } else if (action == 1) {//进入查看大图
                    // Only the item's ad images, built by creatAdImgList, are sent, as a JSON
                    // array.
                    disNextActivity(FactoryBigImgMainActivity.class, JSON.toJSONString(topic.creatAdImgList()), "");
                } else if (action == 2 && topic.ownerInfo != null) {//进入聊天
                    ImManager.getInstance().convers(getActivity(),
                            String.valueOf(topic.ownerInfo.userId), topic.ownerInfo.nickName);
                }
            }
        });
        return friendsAdapter;
    }

    @Override
    protected String initRequestUrl() {
        return U.getShare2CityHBUrl();
    }

    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected JSONObject initRequestJson() {
        // userId is left out when no user is stored locally; pageNumber is the inherited page
        // value.
        YQHUser user = getYQHUserLocal();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", page);
            if (user != null)
                jsonObject.put("userId", user.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected List<HBItem> parseResult(String result) {
        // Starts empty, so a null parse or a bean that reports no success yields an empty list
        // rather than null.
        List<HBItem> beanList = new ArrayList<HBItem>();
        HBItemBean bean = JSON.parseObject(result, HBItemBean.class);
        if (bean != null && bean.isSuccess()) {
            beanList.addAll(bean.data.dataArray);
        }
        return beanList;
    }

    @Override
    protected void getDataFailed(String errorMsg) {

    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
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
    protected String initTitle() {
        return null;
    }
}
