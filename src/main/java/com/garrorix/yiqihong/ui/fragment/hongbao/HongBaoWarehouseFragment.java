/*
 * Shows a three-column grid of the user's stored red packets, with a header that counts down to
 * the next red-packet rain. On init it sends two requests: one for the next rain activity and one
 * for the list of stored packet ids. Each response saves its result in a field and posts a refresh
 * message. refreshPartUiAction then builds the grid and refreshPart3UiAction starts the countdown.
 * Tapping a packet remembers its position and requests opening it; on success refreshPart2UiAction
 * writes the opened amount into that packet and the detail activity is started. Refresh and
 * load-more are off, and the base class's URL, parser, adapter and parameter hooks return null.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.HBHouseBean;
import com.garrorix.yiqihong.bean.hongbao.HBItemNew;
import com.garrorix.yiqihong.bean.hongbao.activity.HBActivityListBean;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.adapter.hongbao.HongBaoWareHouseAdapter;
import com.garrorix.yiqihong.ui.adapter.shop.ShopGridSpacingItemDecoration;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 红包仓库
 */
public class HongBaoWarehouseFragment extends NewsRefreshFragment {

    /**
     * Starts with no data; its list is replaced through setNewData whenever the grid is rebuilt or
     * a packet is opened.
     */
    HongBaoWareHouseAdapter houseAdapter = new HongBaoWareHouseAdapter(R.layout.hongbao_warehouse_item, null);

    /**
     * Backing list for the grid, so an adapter position is also an index here;
     * refreshPart2UiAction relies on that with currentPosition.
     */
    private ArrayList<HBHouseBean> houseBeans = new ArrayList<HBHouseBean>();
    /**
     * Packet ids parsed from the warehouse response's "data" array, set just before the part-1
     * refresh is posted.
     */
    List<Integer> HouseId;
    /**
     * -1 until a packet is tapped; then the index of the packet whose open request is in flight.
     */
    int currentPosition = -1;
    /**
     * Result of the latest open request, parsed from the whole response, so the opened amount sits
     * under data.openAmount.
     */
    HBItemNew hbItemEmpty;
    /**
     * Next rain activity; a value parsed from the passed-in info is later replaced by the
     * getLately response.
     */
    HBActivityListBean transmitBean;
    private LinearLayout nextRainLL;
    TextView nextTime;
    /**
     * Set in onDestroy; the countdown thread checks it before each tick.
     */
    boolean isStopRain = false;
    /**
     * Seconds left in the countdown, decremented by the background thread.
     */
    int CurrentTime = 0;

    @Override
    protected View createHeaderView() {
        // Keeps references to the countdown row and its text so refreshPart3UiAction and mHandler
        // can update them later.
        View headerView = View.inflate(mContext, R.layout.hb_house_head, null);
        //倒计时雨部分
        nextRainLL = (LinearLayout) headerView.findViewById(R.id.nextRainLL);
        nextTime = (TextView) headerView.findViewById(R.id.nextTime);
        return headerView;
    }

    @Override
    protected void onInitView(final Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Passed-in JSON, when present, gives an initial transmitBean before the server answers.
        String transmitInfo = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            transmitBean = JSONObject.parseObject(transmitInfo, HBActivityListBean.class);
        }
        //获取下次下雨的时间
        getNextRainTime();
        getHouseData();
        // The adapter is attached here, but its rows only arrive when the warehouse response
        // triggers refreshPartUiAction.
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        int spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.x7);
        int spacingInPixels2 = mContext.getResources().getDimensionPixelSize(R.dimen.y6);
        // Item spacing is 20dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new ShopGridSpacingItemDecoration(DisplayUtil.dp2px(mContext, 20)));
        recyclerView.setLayoutManager(gridLayoutManager);
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so the open response can be written back into the same bean in
                // refreshPart2UiAction.
                currentPosition = position;
                OpenRedPacket(((HBHouseBean) houseAdapter.getData().get(position)).id);
            }
        });
        recyclerView.setAdapter(houseAdapter);
    }

    @Override
    protected void refreshPartUiAction() {
        super.refreshPart1UiAction();
        // One bean per id, with only the id set; money is filled in when the packet is opened. For
        // example, data [12, 15] gives two beans with ids 12 and 15, in that order.
        for (int i = 0; i < HouseId.size(); i++) {
            HBHouseBean hbHouseBean = new HBHouseBean();
            hbHouseBean.id = HouseId.get(i);
            houseBeans.add(hbHouseBean);
        }
        houseAdapter.setNewData(houseBeans);
        // With no ids the adapter shows the empty layout instead of the grid.
        if (houseBeans.size() <= 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout,
                    (ViewGroup) recyclerView.getParent(), false);
            houseAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        // Stores openAmount as a string on the tapped bean, then resets the adapter data so the
        // grid redraws that cell.
        houseBeans.get(currentPosition).money = String.valueOf(hbItemEmpty.data.openAmount);
        houseAdapter.setNewData(houseBeans);
    }

    /**
     * 获取仓库红包列表
     */
    private void getHouseData() {
        HttpTools.sendJsonRequest(U.getRedpackWarehouse(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String json) {
                try {
                    // A body that isn't JSON, or one without "data", throws JSONException here; it
                    // is only printed and no refresh is posted. The error callbacks below do
                    // nothing either, so the grid stays empty in those cases.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    HouseId = JSONObject.parseArray(jsonObject.getString("data"), Integer.class);
                    sendUpdatePartUiMsg();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String pgMessage) {

            }

            @Override
            public void onPgUnSuccess(String pgMessage) {

            }
        });
    }

    //打开红包
    final void OpenRedPacket(int houseId) {
        // Request body is {"redpackId": id}.
        org.json.JSONObject Obj = new org.json.JSONObject();
        try {
            Obj.put("redpackId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getYQHUserLocal();
        HttpTools.sendJsonRequest(U.openRedPacket(), myPGTag, Obj, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result1) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result1);
                    // getJSONObject throws if "data" is missing or not an object, so such a
                    // response is caught below and nothing changes.
                    org.json.JSONObject data = jsonObject.getJSONObject("data");
                    if (!EmptyUtils.isEmpty(data)) {
                        // The full response is parsed and also handed unchanged to
                        // HongbaoDetailActivity.
                        hbItemEmpty = com.alibaba.fastjson.JSONObject.parseObject(result1, HBItemNew.class);
                        sendUpdatePart2UiMsg();
                        disNextActivity(HongbaoDetailActivity.class, result1, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String pgMessage) {
            }

            @Override
            public void onPgUnSuccess(String pgMessage) {
            }
        });
    }

    @Override
    protected void refreshPart3UiAction() {
        super.refreshPart3UiAction();
        // Without an activity the countdown row is hidden. With countTime() at or below zero it
        // counts to nextRainTime() if nextStartTime is set, and hides the row otherwise. A
        // positive countTime() is counted down directly.
        if (transmitBean == null) {
            nextRainLL.setVisibility(View.GONE);
        } else {
            if (transmitBean.countTime() <= 0) {
                if (EmptyUtils.isNotEmpty(transmitBean.nextStartTime)) {
                    countDownTime(transmitBean.nextRainTime());
                } else {
                    nextRainLL.setVisibility(View.GONE);
                }
            } else {
                countDownTime(transmitBean.countTime());
            }
        }
    }

    private void countDownTime(long countDown) {
        // The argument is taken as milliseconds and the remainder is dropped; 90500 gives 90
        // seconds.
        CurrentTime = (int) (countDown / 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second, decrements and posts what=0 with the seconds left.
                // Starting from 3 it posts 2, 1, 0, then leaves the loop and posts what=1. A start
                // at zero or below, or a stop request, skips straight to what=1.
                while (!isStopRain && CurrentTime > 0) {
                    try {
                        Thread.sleep(1000);
                        CurrentTime--;
                        Message msg = mHandler.obtainMessage(0, CurrentTime);
                        mHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running countdown thread notices this at its next loop check, up to a second later.
        isStopRain = true;
    }


    private void getNextRainTime() {
        org.json.JSONObject paramsObj = new org.json.JSONObject();
        try {
            // Coordinates are only sent when a local user exists; otherwise the body is an empty
            // object.
            if (getYQHUserLocal() != null) {
                paramsObj.put("longitude", getYQHUserLocal().longitude);
                paramsObj.put("latitude", getYQHUserLocal().latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getLately(), myPGTag, paramsObj, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String json) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    // Overwrites any transmitBean parsed from the passed-in info. The activity
                    // stands under data.activity, as HomeFragment reads it.
                    transmitBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), HBActivityListBean.class).activity;
                    // In this class this is the only place the part-3 refresh is requested, so the
                    // countdown row is set up only after this response.
                    sendUpdatePart3UiMsg();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onPgError(String pgMessage) {

            }

            @Override
            public void onPgUnSuccess(String pgMessage) {

            }
        });
    }


    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment.
     * handleMessage runs there, while the countdown thread only posts messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // what=0 carries the remaining seconds as a boxed Integer, formatted by
                // TimeUtil.generateTime; what=1 marks the end.
                nextTime.setText(TimeUtil.generateTime((Integer) msg.obj));
            } else if (msg.what == 1) {
                nextTime.setText("00:00:00");
            }
        }
    };


    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected List parseList(String t) {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    /**
     * Data comes only from the two requests sent in onInitView, not from pull-to-refresh.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getRequestMethod() {
        return 0;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected org.json.JSONObject buildJsonParams() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
