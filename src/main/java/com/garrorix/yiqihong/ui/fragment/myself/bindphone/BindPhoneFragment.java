/*
 * Attaches a phone number to the current user. The resend button validates the number, starts a
 * 60-second countdown and asks LoginManager for a BINDING_MOBILE SMS code. The next button checks
 * the number, code and password, posts them as JSON and, on success, copies the number into both
 * phone fields of the stored YQHUser, saves it and notifies activities before going back. The
 * countdown is created in onInitView, re-enables the resend button when it finishes, and is
 * cancelled in onDestroy.
 */
package com.garrorix.yiqihong.ui.fragment.myself.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.CountDownListener;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.CountDownTimerUtils;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a phone number to a user who has none: number, SMS code and a login password.
 */
public class BindPhoneFragment extends BaseFragment {

    @BindView(R.id.register_step1_phone)
    EditTextRegular registerStep1Phone;
    @BindView(R.id.register_step1_next)
    TextViewRegular registerStep1Next;
    @BindView(R.id.register_step1_code)
    EditTextRegular registerStep1Code;
    @BindView(R.id.register_step1_sendagain)
    TextViewRegular registerStep1Sendagain;
    @BindView(R.id.register_step1_psd)
    EditTextRegular registerStep1Psd;

    /**
     * Created in onInitView, so it is null until the view exists. onDestroy checks for that.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // 60000 ms total with a 1000 ms interval gives 60 ticks. The helper is given the resend
        // view it is bound to.
        countDownTimerUtils = new CountDownTimerUtils(registerStep1Sendagain, 60000L, 1000L);
        countDownTimerUtils.setCountDownListener(new CountDownListener() {
            @Override
            public void onFinish() {
                // The resend button disabled in sendSmsCode is re-enabled only here, after the
                // full countdown has run.
                registerStep1Sendagain.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.register_step1_sendagain, R.id.register_step1_next})
    public void onViewClicked(View view) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.register_step1_sendagain:
                sendSmsCode();
                break;
            case R.id.register_step1_next:
                bindPhone();
                break;
        }
    }

    private void sendSmsCode() {
        String phone = registerStep1Phone.getText().toString().trim();
        // An invalid number costs no SMS request and starts no countdown.
        if (!ValidateUtil.validatePhoneNumber(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // The button is locked and the countdown started before the request is made. A failed send
        // therefore still keeps the button disabled for the whole minute, with only a toast to
        // explain it.
        registerStep1Sendagain.setEnabled(false);
        countDownTimerUtils.start();
        LoginManager.getSmsCode(phone, new LoginManager.SMSListener() {
            @Override
            public void onSMSSuccess() {
            }

            @Override
            public void onSMSFailed() {
                showToast("验证码发送失败");
            }
        }, LoginManager.BINDING_MOBILE);
    }

    private void bindPhone() {
        final String phone = registerStep1Phone.getText().toString().trim();
        String code = registerStep1Code.getText().toString().trim();
        String password = registerStep1Psd.getText().toString().trim();
        // Checks run in field order and stop at the first problem. For example, a valid number
        // with both code and password empty shows only the code toast.
        if (!ValidateUtil.validatePhoneNumber(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请填写验证码");
            return;
        }
        // The password is only checked for being non-empty. Because of the trim, a password of
        // spaces counts as empty.
        if (TextUtils.isEmpty(password)) {
            showToast("请设置登录密码");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", phone);
            params.put("code", code);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.bindPhone(), myPGTag, params, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                // The stored user is fetched inside the callback. If none exists, nothing is
                // saved, but the notification, toast and back still happen.
                YQHUser yqhUser = getYQHUserLocal();
                if (yqhUser != null) {
                    // mobile and phone are both set to the same number, keeping the two fields in
                    // step.
                    yqhUser.mobile = phone;
                    yqhUser.phone = phone;
                    LoginManager.saveMyPGUser2Sh(yqhUser);
                }
                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_modifyMyInfo);
                showToast("绑定成功");
                back();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                showToast(msg);
            }

            @Override
            public void onPgError(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy before onInitView ever ran. Cancelling keeps the
        // countdown from outliving the fragment.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
