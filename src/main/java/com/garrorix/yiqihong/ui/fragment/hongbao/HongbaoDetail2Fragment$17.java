/*
 * Click listener that opens GaodeMapActivity through the fragment's openActivity, passing
 * hbItem.redPackOrderInfo serialized to a JSON string by fastjson plus an empty third argument;
 * fast repeat taps are ignored.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.ui.activity.gaode.GaodeMapActivity;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

class HongbaoDetail2Fragment$17 implements View.OnClickListener {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$17(HongbaoDetail2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick()) {
            this.fragment.openActivity(GaodeMapActivity.class, JSON.toJSONString(this.fragment.hbItem.redPackOrderInfo), "");
        }
    }
}
