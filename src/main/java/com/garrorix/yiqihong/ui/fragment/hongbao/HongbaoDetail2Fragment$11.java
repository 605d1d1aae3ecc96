/*
 * Click listener that forwards a tap to the fragment's doPhone method and drops any tap that
 * NoFastClickUtils.isFastClick flags as too quick.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.utils.NoFastClickUtils;

class HongbaoDetail2Fragment$11 implements View.OnClickListener {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$11(HongbaoDetail2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick()) {
            this.fragment.doPhone();
        }
    }
}
