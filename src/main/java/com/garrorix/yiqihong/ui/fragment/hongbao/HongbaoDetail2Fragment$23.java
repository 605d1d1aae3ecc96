/*
 * Callback for a request that flips hasLike on the fragment. On success it toggles the flag, sends
 * code 17 through NotifyUtils.tellActivity2Do and calls syncLikeView, all before the reply is
 * parsed. If the reply's data JSON then has appMessage, the message is shown through a Runnable
 * posted with runOnMainUi. zanIcon goes to V.setViewEnableNotModifyAlpha with true on every
 * outcome.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.V;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoDetail2Fragment$23 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$23(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        V.setViewEnableNotModifyAlpha(this.fragment.zanIcon, true);
        if (this.fragment.hasLike) {
            this.fragment.hasLike = false;
        } else {
            this.fragment.hasLike = true;
        }

        // Unlike HongbaoDetail2Fragment$20, the notify and resync here do not depend on any status
        // in the reply, so they happen even when data cannot be parsed.
        NotifyUtils.tellActivity2Do(17, "");
        this.fragment.syncLikeView();
        YQHBaseStringBean bean = JSON.parseObject(data, YQHBaseStringBean.class);
        if (bean != null) {
            String strData = bean.data;

            try {
                JSONObject dataObj = new JSONObject(strData);
                // appMessage is shown whenever present; there is no mode check as in
                // HongbaoDetail2Fragment$18.
                if (dataObj.has("appMessage")) {
                    String appMessage = dataObj.getString("appMessage");
                    MyApp.getInstance().runOnMainUi(new HongbaoDetail2Fragment$23$1(this, appMessage));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPgUnSuccess(String data) {
        V.setViewEnableNotModifyAlpha(this.fragment.zanIcon, true);
    }

    @Override
    public void onPgError(String msg) {
        V.setViewEnableNotModifyAlpha(this.fragment.zanIcon, true);
    }
}
