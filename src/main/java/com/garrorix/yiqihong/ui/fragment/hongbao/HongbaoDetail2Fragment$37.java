/*
 * Reply handler that takes no action on any outcome. Success, unsuccessful and error replies are
 * all ignored, so the request it is attached to has no visible effect on the fragment.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;

    class HongbaoDetail2Fragment$37 extends YQHStringCallBack {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$37(HongbaoDetail2Fragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onPgSuccess(String info) {
        }

        @Override
        public void onPgUnSuccess(String info) {
        }

        @Override
        public void onPgError(String info) {
        }
    }
