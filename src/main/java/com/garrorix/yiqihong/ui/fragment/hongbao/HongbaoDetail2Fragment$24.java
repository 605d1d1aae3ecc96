/*
 * Click listener that opens HbGetterActivity through the fragment's openActivity, passing
 * hbItem.redPackOrderInfo as a fastjson JSON string and an empty third argument; taps that
 * NoFastClickUtils flags as fast are dropped.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.ui.activity.hongbao.HbGetterActivity;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

class HongbaoDetail2Fragment$24 implements View.OnClickListener {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$24(HongbaoDetail2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick()) {
            this.fragment.openActivity(HbGetterActivity.class, JSON.toJSONString(this.fragment.hbItem.redPackOrderInfo), "");
        }
    }
}
