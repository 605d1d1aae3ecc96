/*
 * Click listener that hands a tap to the fragment's doWeixin method, unless
 * NoFastClickUtils.isFastClick marks it as a fast repeat, in which case nothing happens.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.utils.NoFastClickUtils;

class HongbaoDetail2Fragment$12 implements View.OnClickListener {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$12(HongbaoDetail2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick()) {
            this.fragment.doWeixin();
        }
    }
}
