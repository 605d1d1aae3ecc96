/*
 * Click listener that calls the fragment's toShare, the same action as function item type 9,
 * skipping taps that NoFastClickUtils flags as too fast.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.utils.NoFastClickUtils;

    class HongbaoDetail2Fragment$8 implements View.OnClickListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$8(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            if (!NoFastClickUtils.isFastClick()) {
                this.fragment.toShare();
            }
        }
    }
