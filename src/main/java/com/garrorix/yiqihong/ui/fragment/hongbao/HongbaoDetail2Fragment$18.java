/*
 * Callback for a request that flips the fragment's hasFollow flag. On success it toggles the flag,
 * parses the reply into YQHBaseStringBean and reads its data string as a JSON object. If that
 * object has appMessage, the message is posted for display when mode is 1, and syncGuanzhuView is
 * called. guanzhu is passed to V.setViewEnableNotModifyAlpha with true on every outcome.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.utils.V;

import org.json.JSONException;
import org.json.JSONObject;

class HongbaoDetail2Fragment$18 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;
    /**
     * Only the value 1 lets appMessage be shown; any other value keeps the change silent.
     */
    final int mode;

    HongbaoDetail2Fragment$18(HongbaoDetail2Fragment fragment, int mode) {
        super();
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onPgSuccess(String data) {
        V.setViewEnableNotModifyAlpha(this.fragment.guanzhu, true);
        // The flag is toggled before the reply body is examined, so a reply without appMessage, or
        // one whose data is not valid JSON, still flips hasFollow but skips the resync.
        if (this.fragment.hasFollow) {
            this.fragment.hasFollow = false;
        } else {
            this.fragment.hasFollow = true;
        }

        YQHBaseStringBean bean = JSON.parseObject(data, YQHBaseStringBean.class);
        if (bean != null) {
            String strData = bean.data;

            try {
                JSONObject dataObj = new JSONObject(strData);
                if (dataObj.has("appMessage")) {
                    String appMessage = dataObj.getString("appMessage");
                    if (this.mode == 1) {
                        MyApp.getInstance().runOnMainUi(new HongbaoDetail2Fragment$18$1(this, appMessage));
                    }

                    // syncGuanzhuView runs only when appMessage is present, whatever mode holds.
                    this.fragment.syncGuanzhuView();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPgUnSuccess(String data) {
        V.setViewEnableNotModifyAlpha(this.fragment.guanzhu, true);
    }

    @Override
    public void onPgError(String msg) {
        V.setViewEnableNotModifyAlpha(this.fragment.guanzhu, true);
    }
}
