/*
 * Reply handler whose success reloads the fragment through onRefresh and then sends code 17 with
 * an empty string through NotifyUtils.tellActivity2Do. Unsuccessful and error replies change
 * nothing.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.utils.NotifyUtils;

    class HongbaoDetail2Fragment$36 extends YQHStringCallBack {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$36(HongbaoDetail2Fragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onPgSuccess(String info) {
            this.fragment.onRefresh();
            NotifyUtils.tellActivity2Do(17, "");
        }

        @Override
        public void onPgUnSuccess(String info) {
        }

        @Override
        public void onPgError(String info) {
        }
    }
