/*
 * Checks a phone number by SMS code before the password-reset screen. The phone watcher sets the
 * phone flag when the trimmed text reaches at least 11 characters and then enables the send-code
 * view; the code watcher sets the verify flag on any non-empty text. changeBtnStatue controls
 * btnFl, which the watchers enable only when both flags are true. Tapping the send view locks the
 * phone field, starts a 60-second countdown and requests a "RESET_PASSWORD" code; the countdown's
 * finish unlocks the field. Tapping btnFl shows a loading indicator, validates the phone and code,
 * and on success sends both as JSON to ChangePasswordActivity.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.user.BindInfoBean;
import com.garrorix.yiqihong.interfaces.CountDownListener;
import com.garrorix.yiqihong.ui.activity.login.ChangePasswordActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.CountDownTimerUtils;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

/**
 * 验证手机号码是否正确
 */

public class TestPhoneFragment extends LBNormalFragment {
    @BindView(R.id.phoneInput)
    EditText phoneInput;
    @BindView(R.id.verifyInput)
    EditText verifyInput;
    @BindView(R.id.register_step1_sendagain)
    TextViewRegular registerStep1Sendagain;

    /**
     * 倒计时计时器
     */
    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Shared by the two watchers: phone means at least 11 trimmed characters were entered, and
     * verify means the code field is non-empty.
     */
    boolean phone = false;
    boolean verify = false;

    @BindView(R.id.btnFl)
    FrameLayout btnFl;
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_test_phone;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // btnFl starts disabled because both flags start false.
        btnFl.setEnabled(false);
        initWatchListener();
        initViewsClick();
    }

    /**
     * Enabling shows the red outline and red text; disabling shows the gray outline and gray text.
     * The view's enabled state follows in both cases.
     */
    final void setSendSMSEnable(boolean able) {
        if (able) {
            registerStep1Sendagain.setBackgroundResource(R.drawable.bg_w_line_red);
            registerStep1Sendagain.setTextColor(YQHColor.getColor(mContext, R.color.pg_red));
        } else {
            registerStep1Sendagain.setBackgroundResource(R.drawable.bg_w_line_gray);
            registerStep1Sendagain.setTextColor(YQHColor.getColor(mContext, R.color.pg_black_9));
        }
        registerStep1Sendagain.setEnabled(able);
    }

    private void initViewsClick() {
        // Counts 60000 ms in 1000 ms steps, so about 60 ticks, using the send view itself.
        countDownTimerUtils = new CountDownTimerUtils(registerStep1Sendagain, 60000L, 1000L);
        countDownTimerUtils.setCountDownListener(new CountDownListener() {
            @Override
            public void onFinish() {
                // When the countdown ends the phone field is unlocked so the number can be edited
                // again.
                setPhoneEnable(true);
            }
        });
    }

    final void setPhoneEnable(boolean enable) {
        phoneInput.setEnabled(enable);
    }

    /**
     * 点击倒计时获取短信验证码
     */
    private void getSmsCode() {
        // The number is locked while the countdown runs, so it cannot be changed after a code has
        // been sent to it.
        setPhoneEnable(false);
        countDownTimerUtils.start();
        // Both SMS callbacks are empty, so the countdown keeps running whether or not the send
        // succeeds.
        MyApp.getInstance().loginManager.getSmsCode(
                phoneInput.getText().toString().trim(),
                new LoginManager.SMSListener() {
                    @Override
                    public void onSMSSuccess() {
                    }

                    @Override
                    public void onSMSFailed() {
                    }
                }, "RESET_PASSWORD");
    }


    /**
     * 判断一个Editable对象是否为空
     *
     * @param mEditable 需要判断的Editable对象
     * @return true or false
     */
    final boolean editAbleIsEmpty(Editable mEditable) {
        // Null counts as empty; otherwise TextUtils.isEmpty is true only for zero length, so
        // whitespace is not trimmed here.
        if (mEditable == null)
            return true;
        else
            return TextUtils.isEmpty(mEditable.toString());
    }


    private void initWatchListener() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (phone && verify) {
                    changeBtnStatue(1);
                } else {
                    changeBtnStatue(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a 10-character entry sets phone to false and returns without
                // touching the send view, while 11 or more characters fall through to the code
                // below.
                if (s.toString().trim().length() < 11) {
                    phone = false;
                    return;
                }
                phone = true;
                // The trimmed length is at least 11 here, so s is never empty and this call
                // enables the send view.
                setSendSMSEnable(!editAbleIsEmpty(s));
            }
        });

        verifyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No trimming here, so a single space already sets verify to true.
                if (TextUtils.isEmpty(s.toString()))
                    verify = false;
                else
                    verify = true;
                if (phone && verify) {
                    changeBtnStatue(1);
                } else {
                    changeBtnStatue(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 切换按钮状态
     *
     * @param index 0   按钮不可点击完成样式
     *              1  按钮可点击完成样式
     *              2  按钮不能点击加载样式
     */
    final void changeBtnStatue(int index) {
        // Any index other than 0, 1 or 2 leaves the button unchanged.
        switch (index) {
            case 0:
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 1:
                btnFl.setEnabled(true);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 2:
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }

    }


    @OnClick({R.id.btnFl, R.id.register_step1_sendagain})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btnFl:
                //验证码验证
                changeBtnStatue(2);
                // State 2 has already disabled btnFl and shown the indicator; both callbacks
                // return to state 1 so the user can retry.
                LoginManager.validateCode(
                        phoneInput.getText().toString().trim(),
                        verifyInput.getText().toString().trim(),
                        "RESET_PASSWORD",
                        new LoginManager.SMSListener() {
                            @Override
                            public void onSMSSuccess() {
                                changeBtnStatue(1);
                                // The phone and code are read again from the fields, then
                                // serialised with fastjson and passed as the argument to
                                // ChangePasswordActivity.
                                BindInfoBean infoBean = new BindInfoBean();
                                infoBean.mobile = phoneInput.getText().toString().trim();
                                infoBean.code = verifyInput.getText().toString().trim();
                                disNextActivity(ChangePasswordActivity.class, JSONObject.toJSONString(infoBean), "修改密码");
                            }

                            @Override
                            public void onSMSFailed() {
                                // On failure only the button is restored; no message is shown.
                                changeBtnStatue(1);
                            }
                        });
                break;
            case R.id.register_step1_sendagain:
                getSmsCode();
                break;
        }
    }

    /**
     * The base-class request hooks are neutral here because requests go through LoginManager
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
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String step) {
    }

    @Override
    protected void onFailure(String errormsg) {
    }

}
