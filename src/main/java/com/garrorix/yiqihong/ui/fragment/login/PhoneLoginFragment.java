/*
 * Phone-number-and-password sign-in screen. Two text watchers recompute whether the phone field
 * holds exactly 11 trimmed characters and the password field holds anything, and the confirm text
 * is enabled only when both are true. Tapping confirm disables it and passes both trimmed values
 * to the app's login manager; each listener callback enables it again, and a phone-login success
 * either closes the login screens or opens MainActivity. Other taps open the forgot-password flow,
 * toggle password masking, or show a dialog that refuses registration. The base-class request
 * hooks return zero or null, and the result hooks are empty.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.login.LoginStartActivity;
import com.garrorix.yiqihong.ui.activity.login.TestPhoneActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.Map;

import org.json.JSONObject;

/**
 * 手机号码登陆
 */

public class PhoneLoginFragment extends LBNormalFragment {
    @BindView(R.id.phoneInput)
    EditText phoneInput;
    @BindView(R.id.passwordInput)
    EditText passwordInput;
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.forgetPassWordTxt)
    TextView forgetPassWordTxt;
    @BindView(R.id.imageShow)
    ImageView imageShow;
    /**
     * Shared by both watchers; each watcher recomputes both flags from the current field contents,
     * so the button state never depends on which field changed last.
     */
    boolean havaPhone = false;
    boolean havaPassword = false;

    /**
     * True while the password is masked; it starts true to match the mask applied in onInitView.
     */
    private boolean isHiden = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login_phone;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Masks the password at startup so the field agrees with isHiden being true and with the
        // hidden-input icon.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        initListenert();

    }

    private void initListenert() {
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence here is the password, so the phone number is read from its own
                // field; it must be exactly 11 characters after trimming, so "13800000000" passes
                // while 10 or 12 characters fail.
                if (phoneInput.getText().toString().trim().length() == 11)
                    havaPhone = true;
                else
                    havaPhone = false;
                // Trimming means a password of only spaces counts as empty.
                if (charSequence.toString().trim().length() > 0)
                    havaPassword = true;
                else
                    havaPassword = false;
                if (havaPhone && havaPassword)
                    sureTxt.setEnabled(true);
                else
                    sureTxt.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the password watcher: here charSequence is the phone number and the
                // password is read from its field.
                if (passwordInput.getText().toString().trim().length() > 0)
                    havaPassword = true;
                else
                    havaPassword = false;
                if (charSequence.toString().trim().length() == 11)
                    havaPhone = true;
                else
                    havaPhone = false;
                if (havaPhone && havaPassword)
                    sureTxt.setEnabled(true);
                else
                    sureTxt.setEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * One handler serves all four clickable views and picks the action by view id.
     */
    @OnClick({R.id.sureTxt, R.id.forgetPassWordTxt, R.id.imageShowLL, R.id.registerTxt})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.registerTxt:
                showDialog();
                break;
            case R.id.sureTxt:
                phoneLogin();
                break;
            case R.id.forgetPassWordTxt:
                disNextActivity(TestPhoneActivity.class, "", "忘记密码");
                break;
            case R.id.imageShowLL:
                // The flag is flipped first, so the branch below applies the new state: the first
                // tap sets false and shows the password in plain text.
                isHiden = !isHiden;
                if (isHiden) {//隐藏密码
                    imageShow.setImageResource(R.drawable.icon_hiden_input);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    imageShow.setImageResource(R.drawable.icon_show_input);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * Registration is answered with a notice that the feature is not open and that WeChat login
     * should be used; confirm dismisses and calls back(), while cancel only closes the dialog.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("抱歉");
        builder.setMessage("我们暂未开放此功能，请使用微信登录");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                back();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();

    }

    /*
    手机号密码登录
     */
    private void phoneLogin() {
        // Disabled before the request so the login cannot be submitted twice while one is pending;
        // each callback below enables it again.
        sureTxt.setEnabled(false);
        // Both values are trimmed the same way the watchers measured them, and myPGTag is passed
        // along with the request.
        MyApp.getInstance().loginManager.loginByPhone(phoneInput.getText().toString().trim(), passwordInput.getText().toString().trim(), myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onPhoneLoginSuccess() {
                sureTxt.setEnabled(true);
                try {
                    // When MainActivity already exists, LoginStartActivity and the current
                    // activity are finished instead of launching MainActivity again.
                    if (MyApp.getInstance().activityIsExsit(MainActivity.class.getName())) {
                        MyApp.getInstance().finishActivity(MyApp.getInstance().findActivity(LoginStartActivity.class));
                        MyApp.getInstance().finishCurrentActivity();
                    } else {
                        disNextActivity(MainActivity.class, "", "");
                    }
                } catch (Exception e) {
                    // Any exception during the activity lookup or finishing falls back to opening
                    // MainActivity.
                    disNextActivity(MainActivity.class, "", "");
                }
            }

            @Override
            public void onGetUserSuccess() {
                sureTxt.setEnabled(true);
            }

            @Override
            public void onUnSuccess(String message) {
                sureTxt.setEnabled(true);
                // The server's message is shown as a toast; onError below does the same with its
                // own text.
                showToast(message);
            }

            @Override
            public void onError(String msg) {
                sureTxt.setEnabled(true);
                showToast(msg);
            }

        });

    }
    /*
   获取用户钱包
    */
    private void getWalletMoney() {
        HttpTools.sendJsonRequest(U.getWalletCurrent(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String successText) {

            }

            @Override
            public void onPgUnSuccess(String errorText) {

            }

            @Override
            public void onPgError(String errorText) {

            }
        });
    }


    /**
     * Base-class request hooks are neutral here because login goes through the login manager
     * instead.
     */
    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String step) {
    }

    @Override
    protected void onFailure(String errormsg) {
    }

}
