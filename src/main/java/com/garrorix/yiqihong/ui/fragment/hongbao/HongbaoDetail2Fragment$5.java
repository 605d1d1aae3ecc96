/*
 * Click listener that calls the fragment's toFollow with 1. It has no NoFastClickUtils check, so
 * every tap reaches it.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

    class HongbaoDetail2Fragment$5 implements View.OnClickListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$5(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            this.fragment.toFollow(1);
        }
    }
