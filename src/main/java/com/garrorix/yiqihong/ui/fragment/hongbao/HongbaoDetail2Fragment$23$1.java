/*
 * Runnable carrying an appMessage from HongbaoDetail2Fragment$23; when run it passes the message
 * to the fragment's showMessage, and it is posted through MyApp.getInstance().runOnMainUi.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

class HongbaoDetail2Fragment$23$1 implements Runnable {
    final HongbaoDetail2Fragment$23 callback;
    final String message;

    HongbaoDetail2Fragment$23$1(HongbaoDetail2Fragment$23 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.fragment.showMessage(this.message);
    }
}
