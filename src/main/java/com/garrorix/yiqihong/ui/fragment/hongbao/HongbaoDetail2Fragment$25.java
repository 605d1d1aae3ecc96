/*
 * Long-click listener that only returns true, telling Android the long click was consumed so
 * nothing else handles it.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

class HongbaoDetail2Fragment$25 implements View.OnLongClickListener {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$25(HongbaoDetail2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
