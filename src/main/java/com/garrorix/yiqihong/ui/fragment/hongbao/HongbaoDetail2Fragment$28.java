/*
 * Callback whose every outcome first calls the fragment's getOpenRedUsers. On success, and also on
 * an unsuccessful reply, it looks for data.getMoney in the raw reply JSON. When that value is
 * present, it is stored in the fragment's getMoney and updateGetMoney is called. On error only
 * getOpenRedUsers runs.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseBean;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoDetail2Fragment$28 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$28(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        this.fragment.getOpenRedUsers();
        YQHBaseBean bean = JSON.parseObject(data, YQHBaseBean.class);
        // The success path also requires isSuccess on the parsed YQHBaseBean, though getMoney
        // itself is read from the raw reply's top-level data object, not from the bean.
        if (bean != null && bean.isSuccess()) {
            try {
                JSONObject root = new JSONObject(data);
                if (root.has("data")) {
                    JSONObject dataObj = root.getJSONObject("data");
                    if (dataObj.has("getMoney")) {
                        this.fragment.getMoney = dataObj.getDouble("getMoney");
                        this.fragment.updateGetMoney();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPgUnSuccess(String data) {
        this.fragment.getOpenRedUsers();
        try {
            // The unsuccessful path skips the bean check and parses the reply directly, so
            // getMoney can still be applied; a reply that is not JSON, or whose data is missing or
            // not an object, leaves getMoney unchanged.
            JSONObject root = new JSONObject(data);
            if (root.has("data")) {
                JSONObject dataObj = root.getJSONObject("data");
                if (dataObj.has("getMoney")) {
                    this.fragment.getMoney = dataObj.getDouble("getMoney");
                    this.fragment.updateGetMoney();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPgError(String msg) {
        this.fragment.getOpenRedUsers();
    }
}
