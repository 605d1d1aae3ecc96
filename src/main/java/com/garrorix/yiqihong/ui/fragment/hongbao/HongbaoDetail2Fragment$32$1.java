/*
 * Runnable posted to the main thread that passes the likeItInfo string, captured from a like
 * reply, to the fragment's updateLikeInfo.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

    class HongbaoDetail2Fragment$32$1 implements Runnable {
        final HongbaoDetail2Fragment$32 callback;
        final String likeItInfo;

        HongbaoDetail2Fragment$32$1(HongbaoDetail2Fragment$32 callback, String likeItInfo) {
            this.callback = callback;
            this.likeItInfo = likeItInfo;
        }

        @Override
        public void run() {
            this.callback.fragment.updateLikeInfo(this.likeItInfo);
        }
    }
