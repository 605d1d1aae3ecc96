/*
 * Click listener that opens ViewClaimActivity through the fragment's openActivity with two empty
 * strings as the extra arguments, skipping taps that NoFastClickUtils flags as too fast.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.ui.activity.hongbao.ViewClaimActivity;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

    class HongbaoDetail2Fragment$9 implements View.OnClickListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$9(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            if (!NoFastClickUtils.isFastClick()) {
                this.fragment.openActivity(ViewClaimActivity.class, "", "");
            }
        }
    }
