/*
 * Reacts to Weixin login results for LoginStartFragment. Only a user-info success does anything;
 * the phone success, error and unsuccessful callbacks are empty.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.ui.activity.MainActivity;

class WeixinLoginCallback implements LoginManager.LoginListener {
    final LoginStartFragment fragment;

    WeixinLoginCallback(LoginStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhoneLoginSuccess() {

    }

    @Override
    public void onGetUserSuccess() {
        try {
            // If MainActivity already exists, finishing the current activity returns to it;
            // otherwise a new MainActivity is opened.
            if (MyApp.getInstance().activityIsExsit(MainActivity.class.getName())){
                MyApp.getInstance().finishCurrentActivity();
            }else {
                fragment.disNextActivity(MainActivity.class,"","");
            }
        } catch (Exception e) {
            fragment.disNextActivity(MainActivity.class,"","");
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onUnSuccess(String result) {

    }
}
