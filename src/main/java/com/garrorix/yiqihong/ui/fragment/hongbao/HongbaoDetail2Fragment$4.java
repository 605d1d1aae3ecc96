/*
 * Reads a follow status from a server reply and mirrors it into the fragment. The body is parsed
 * into YQHBaseStringBean and its data string is parsed as a JSON object. A status field then sets
 * hasFollow, after which syncGuanzhuView updates the view from that flag.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;

import org.json.JSONException;
import org.json.JSONObject;

    class HongbaoDetail2Fragment$4 extends YQHStringCallBack {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$4(HongbaoDetail2Fragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onPgSuccess(String info) {
            YQHBaseStringBean result = JSON.parseObject(info, YQHBaseStringBean.class);
            if (result != null) {
                try {
                    JSONObject datasObject = new JSONObject(result.data);
                    // A missing status key leaves hasFollow unchanged. Any status text other than
                    // exactly "follow" sets it to false. Malformed data only prints the
                    // JSONException.
                    if (datasObject.has("status")) {
                        String status = datasObject.getString("status");
                        this.fragment.hasFollow = status.equals("follow");
                        this.fragment.syncGuanzhuView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPgUnSuccess(String info) {
        }

        @Override
        public void onPgError(String info) {
        }
    }
