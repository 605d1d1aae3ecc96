/*
 * Refresh button listener: a tap that NoFastClickUtils does not flag as too fast makes the
 * fragment run onRefresh.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.utils.NoFastClickUtils;

    class HongbaoDetail2Fragment$33 implements View.OnClickListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$33(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            if (!NoFastClickUtils.isFastClick()) {
                this.fragment.onRefresh();
            }
        }
    }
