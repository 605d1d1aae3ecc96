/*
 * Reads the activity bean from the transmit info, starts the falling-packet view with the number
 * of packets left, and acts as that view's listener. Each packet the view reports as opened is
 * sent to the grab endpoint, and the reply decides whether the view flies it to the warehouse or
 * marks it failed. Each arrival at the warehouse raises the on-screen count. When the view calls
 * stop, the ranking is fetched and shown in a popup. Both requests carry only the activity id.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.HongBaoRankBean;
import com.garrorix.yiqihong.bean.hongbao.activity.HBActivityListBean;
import com.garrorix.yiqihong.ui.activity.hongbao.HongBaoWarehouseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.hbrain.RedPacketsLayout;
import com.garrorix.yiqihong.view.pop.HongBaoRainRankPop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包雨: packets of the activity passed in (HBActivityListBean) fall; one opened is grabbed from
 * the server and flies to the warehouse at the top right, which opens the warehouse. When the
 * packets left are caught, the ranking shows.
 */
public class HongBaoRainFragment extends BaseFragment implements RedPacketsLayout.openHongBaoListener {

    /**
     * Parsed once in onInitView; the rain start and both requests read it afterwards.
     */
    HBActivityListBean transmitBean;
    RedPacketsLayout redPacketsLayout;
    TextView houseNumTxt;
    /**
     * Counts arrivals for this fragment instance, starting from 0.
     */
    int houseNum = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_hongbao_rain;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        transmitBean = JSON.parseObject(getTransmitInfo(), HBActivityListBean.class);
        redPacketsLayout = (RedPacketsLayout) rootView.findViewById(R.id.redPacketsLayout);
        houseNumTxt = (TextView) rootView.findViewById(R.id.houseNumTxt);
        redPacketsLayout.setListener(this);
        rootView.findViewById(R.id.houseImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warehouse screen receives the same transmit info string, so it opens on the
                // same activity.
                disNextActivity(HongBaoWarehouseActivity.class, getTransmitInfo(), "红包仓库");
            }
        });
        // The rain needs the layout's size, so it starts once the layout is laid out.
        redPacketsLayout.post(new Runnable() {
            @Override
            public void run() {
                // The count passed is the total minus those already received; for example,
                // redpackNum 100 and receiveNum 40 start the rain with 60.
                redPacketsLayout.startRain(transmitBean.probability, transmitBean.redpackNum - transmitBean.receiveNum);
            }
        });
    }

    /**
     * Shared by the grab and ranking requests. A JSONException is only logged, and the body would
     * then lack the id.
     */
    private JSONObject activityParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("activityId", transmitBean.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void openSucess(final ImageView v) {
        // The packet view v waits for the server's answer: success flies it to the warehouse,
        // while an unsuccessful reply or an error has the layout mark it failed.
        HttpTools.sendJsonRequest(U.grabRedpack(), myPGTag, activityParams(), new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String response) {
                redPacketsLayout.MoveHouse(v);
            }

            @Override
            public void onPgUnSuccess(String msg) {
                redPacketsLayout.openFail(v);
            }

            @Override
            public void onPgError(String msg) {
                redPacketsLayout.openFail(v);
            }
        });
    }

    @Override
    public void addHouseSucess() {
        // Pre-increment, so the first arrival shows 1.
        houseNumTxt.setText(String.valueOf(++houseNum));
    }

    @Override
    public void stop() {
        // Unsuccessful replies and errors are ignored, so in those cases no ranking popup appears.
        HttpTools.sendJsonRequest(U.getRankingList(), myPGTag, activityParams(), new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    // data is taken as a raw string and parsed by fastjson into the rank list for
                    // the popup. A reply without data throws JSONException, which is only logged.
                    String data = new JSONObject(response).getString("data");
                    new HongBaoRainRankPop(mContext, JSON.parseArray(data, HongBaoRankBean.class)).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String msg) {
            }

            @Override
            public void onPgError(String msg) {
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
