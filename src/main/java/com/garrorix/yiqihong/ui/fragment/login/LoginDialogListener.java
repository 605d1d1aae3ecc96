/*
 * Implements the register dialog callbacks for LoginStartFragment. Only the Weixin choice has a
 * visible effect: it starts the fragment's Weixin authorization, the same path clickView takes for
 * the Weixin button.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import com.garrorix.yiqihong.bean.transmit.TransmitRegister;
import com.garrorix.yiqihong.view.dialog.RegisterDialogListener;

class LoginDialogListener implements RegisterDialogListener {
    final LoginStartFragment fragment;

    LoginDialogListener(LoginStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegister() {
        TransmitRegister transmitRegister = new TransmitRegister();
        transmitRegister.pgTag = fragment.myPGTag;
    }

    @Override
    public void onLoginByPhone() {
    }


    @Override
    public void onLoginByWeixin() {
        fragment.weixinAuth();


    }
}
