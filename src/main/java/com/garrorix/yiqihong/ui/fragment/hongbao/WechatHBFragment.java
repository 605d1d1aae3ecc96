/*
 * Shows a paged, refreshable list of HBItem entries on top of RefreshFragment. The request body
 * carries the base class's page and the local userId, and it is posted to the share URL from U.
 * The response is parsed into the list the base class displays. Row clicks open detail, a
 * big-image view or a chat, depending on the action code. A matching notification sets a flag, and
 * the next onResume refetches and replaces the whole list outside the base class's paging.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.bean.NotifyInfo;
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

public class WechatHBFragment extends RefreshFragment<HBItem> {

    /**
     * Kept as a field so refreshData can notify the same adapter the base class uses.
     */
    FriendsAdapter              friendsAdapter;
    /**
     * Set by notifyAllActivity and cleared in onResume, so the reload waits until the fragment is
     * resumed instead of running when the notification arrives.
     */
    private boolean isRefresh=false;
    @Override
    protected View initHeadLayout() {
        return null;
    }
    @Override
    protected View initFootLayout() {
        return null;
    }
    @Override
    protected int useRequestMethod() {
        // SendHBLocalListFragment returns the same value. Both supply their body through
        // initRequestJson and return null from creatRequestMap.
        return 3;
    }
    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        friendsAdapter = new FriendsAdapter(mContext, R.layout.item_friend, mDatas);
        friendsAdapter.showStatus(false);
        friendsAdapter.setMyListener(new FriendsAdapter.myLisenter() {
            @Override
            public void click(int position, int action, HBItem topic) {
                // Returns before any action, so a quick second tap cannot start two activities.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Action codes map 0 to detail, 1 to big image and 2 to chat. Any other value is
                // ignored.
                if (action == 0) {//进入对应的详情
                    // Stamped with this class's name before serialization. notifyAllActivity
                    // compares against that same name.
                    topic.pageFrom = WechatHBFragment.class.getName();
                    MousekeTools.disNextActivity(mContext, HongbaoDetailActivity.class, JSON.toJSONString(topic), "");
                } else if (action == 1) {//进入查看大图：
                    // Only the image list from creatAdImgList is serialized, not the whole item.
                    WechatHBFragment.this.disNextActivity(FactoryBigImgMainActivity.class, JSON.toJSONString(topic.creatAdImgList()), "");
                } else if (action == 2) {//进入聊天
                    toChat(topic);
                }
            }
        });
        return friendsAdapter;
    }
    final void toChat(HBItem cardBean){
        // Only cardBean is null-checked; ownerInfo is dereferenced directly, so it must be
        // present.
        if (cardBean != null) {
            ImManager.getInstance().convers(getActivity(),
                    String.valueOf(cardBean.ownerInfo.userId), cardBean.ownerInfo.nickName);
        }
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

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
      }
    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }
    @Override
    protected JSONObject initRequestJson() {
        // userId is added only when a local user exists. pageNumber comes from the base class's
        // current page.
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
    protected String initRequestUrl() {
        return U.getShare2WechatHBUrl();
    }
    @Override
    protected List<HBItem> parseResult(String result) {
        List<HBItem> beanList = new ArrayList<HBItem>();
        // A null or unsuccessful response yields an empty list rather than an exception. For
        // example, a failed response gives the base class zero items for this page.
        HBItemBean wallLiveBean = JSON.parseObject(result, HBItemBean.class);
        if (wallLiveBean != null && wallLiveBean.isSuccess()) {
            beanList.addAll(wallLiveBean.data.dataArray);
        }
        return beanList;
    }
    @Override
    protected void getDataFailed(String e) {

    }
    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }
    @Override
    public void notifyAllActivity(NotifyInfo info) {
        super.notifyAllActivity(info);
        //这里刷新页面
        if(info.type==NotifyInfo.tell_AC_red_packet_changed&&info.info.equals(WechatHBFragment.class.getName())){
            isRefresh=true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(isRefresh){
            // Runs the reload before the flag is cleared. The request sends whatever page value
            // the base class currently holds.
            refreshData();
            isRefresh=false;
        }
    }
    /**
     * Rebuilds the same body as initRequestJson and parses like parseResult, but calls HttpTools
     * directly and handles the result itself.
     */
    private void refreshData(){
        YQHUser user=getYQHUserLocal();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("pageNumber",page);
            if(user!=null)
                jsonObject.put("userId",user.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getShare2WechatHBUrl(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String textResult) {
                List<HBItem> beanList = new ArrayList<HBItem>();
                HBItemBean wallLiveBean = JSON.parseObject(textResult, HBItemBean.class);
                if (wallLiveBean != null && wallLiveBean.isSuccess()) {
                    beanList.addAll(wallLiveBean.data.dataArray);
                }
                //替换成最新的数据
                mDatas.clear();
                mDatas.addAll(beanList);
                //这里应该替换所有的
                friendsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPgUnSuccess(String textResult) {

            }
            @Override
            public void onPgError(String failedMessage) {
            }
        });
    }

}
