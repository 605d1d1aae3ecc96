/*
 * Callback that sets the fragment's like state from a reply. On success the reply's data string is
 * parsed as JSON. If a status field is present, hasLike is true only for the value like,
 * likeCountExceptMySelf is taken from redPackOrderInfo.likeCount, and syncLikeView runs. Error and
 * unsuccessful replies change nothing.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoDetail2Fragment$22 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$22(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        YQHBaseStringBean bean = JSON.parseObject(data, YQHBaseStringBean.class);
        if (bean != null) {
            String strData = bean.data;

            try {
                JSONObject dataObj = new JSONObject(strData);
                if (dataObj.has("status")) {
                    String status = dataObj.getString("status");
                    this.fragment.hasLike = status.equals("like");
                    // The stored count leaves this user out: likeCount 3 with status like gives 2,
                    // and any other status keeps it at 3.
                    this.fragment.likeCountExceptMySelf = this.fragment.hbItem.redPackOrderInfo.likeCount;
                    if (this.fragment.hasLike) {
                        --this.fragment.likeCountExceptMySelf;
                    }

                    this.fragment.syncLikeView();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPgError(String msg) {
    }

    @Override
    public void onPgUnSuccess(String data) {
    }
}
