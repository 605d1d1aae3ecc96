/*
 * Click listener that passes the tapped view itself to the fragment's toRate, ignoring taps that
 * NoFastClickUtils flags as too fast.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.utils.NoFastClickUtils;

    class HongbaoDetail2Fragment$38 implements View.OnClickListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$38(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            if (!NoFastClickUtils.isFastClick()) {
                this.fragment.toRate(view);
            }
        }
    }
