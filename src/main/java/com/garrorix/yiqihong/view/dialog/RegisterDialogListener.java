package com.garrorix.yiqihong.view.dialog;

/**
 * Choices of the register / login dialog.
 */
public interface RegisterDialogListener {

    //注册
    void onRegister();

    //手机号登录
    void onLoginByPhone();

    //微信登录
    void onLoginByWeixin();
}
