/*
 * Callback for a request that flips hasFavorite on the fragment. On success it toggles the flag
 * first, then reads the reply's data string as JSON. If status is cancelCollection or collection,
 * it sends code 17 through NotifyUtils.tellActivity2Do and calls syncFavoriteView. favoriteIcon
 * goes to V.setViewEnableNotModifyAlpha with true on every outcome.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.V;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoDetail2Fragment$20 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$20(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        V.setViewEnableNotModifyAlpha(this.fragment.favoriteIcon, true);
        // The toggle does not depend on the reply: the flag flips even when status is missing,
        // holds another value, or data is not valid JSON, and in those cases the view is not
        // resynced.
        if (this.fragment.hasFavorite) {
            this.fragment.hasFavorite = false;
        } else {
            this.fragment.hasFavorite = true;
        }

        YQHBaseStringBean bean = JSON.parseObject(data, YQHBaseStringBean.class);
        if (bean != null) {
            String strData = bean.data;

            try {
                JSONObject dataObj = new JSONObject(strData);
                if (dataObj.has("status")) {
                    String status = dataObj.getString("status");
                    // Both status values lead to the same notify and resync; here status never
                    // sets hasFavorite, unlike in HongbaoDetail2Fragment$19.
                    if (!TextUtils.isEmpty(status) && (status.equals("cancelCollection") || status.equals("collection"))) {
                        NotifyUtils.tellActivity2Do(17, "");
                        this.fragment.syncFavoriteView();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPgUnSuccess(String data) {
        V.setViewEnableNotModifyAlpha(this.fragment.favoriteIcon, true);
    }

    @Override
    public void onPgError(String msg) {
        V.setViewEnableNotModifyAlpha(this.fragment.favoriteIcon, true);
    }
}
