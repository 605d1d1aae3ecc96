/*
 * Reply handler that, on success, sets pendingScrollToReply before calling onRefresh, so the flag
 * is already set when the refresh runs. Other outcomes do nothing.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;

    class HongbaoDetail2Fragment$40 extends YQHStringCallBack {
        final HongbaoDetail2Fragment fragment;

        HongbaoDetail2Fragment$40(HongbaoDetail2Fragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onPgSuccess(String info) {
            this.fragment.pendingScrollToReply = true;
            this.fragment.onRefresh();
        }

        @Override
        public void onPgError(String info) {
        }

        @Override
        public void onPgUnSuccess(String info) {
        }
    }
