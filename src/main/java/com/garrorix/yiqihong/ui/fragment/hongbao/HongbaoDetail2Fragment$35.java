/*
 * Dispatches a tapped function item by its type code to one of the fragment's actions, after
 * dropping taps that NoFastClickUtils flags as too fast.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

    class HongbaoDetail2Fragment$35 implements SendRedFunctionListener {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$35(HongbaoDetail2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClickFunctionItem(HBFunctionItem item) {
            if (!NoFastClickUtils.isFastClick()) {
                // Type 9 calls toShare, type 10 calls toToushu and type 11 calls toChehui; any
                // other type does nothing.
                switch (item.type) {
                    case 9:
                        this.fragment.toShare();
                        return;
                    case 10:
                        this.fragment.toToushu();
                        return;
                    case 11:
                        this.fragment.toChehui();
                        return;
                    default:
                        return;
                }
            }
        }
    }
