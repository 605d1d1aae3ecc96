/*
 * Lets the user bind a new phone number: two text watchers keep the send-code and confirm views
 * enabled only for usable input, a send click requests an SMS code and starts a 60-second
 * countdown, and confirm posts the number and code to the server. Sending is re-enabled by the
 * countdown's finish callback or by a valid number being typed. On success the locally stored user
 * gets the new number and is saved, the activity is notified, and the fragment goes back.
 */
package com.garrorix.yiqihong.ui.fragment.myself.changephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.CountDownTimerUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindNewPhoneFragment extends LBNormalFragment {

    @BindView(R.id.new_phone_num)
    EditTextRegular newPhoneNum;
    @BindView(R.id.new_sendagain)
    TextViewRegular newSend;
    @BindView(R.id.new_phone_code)
    EditTextRegular newCode;
    @BindView(R.id.sure)
    TextViewRegular sure;

    /**
     * Created in initViewsClick during onInitView; getSmsCode needs it set.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutResource() {
        return R.layout.bind_new_phone_fragment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        initViewsClick();
    }

    /**
     * Null title, URL and params, request type 0 and the empty callbacks leave the base-class
     * request hooks unfilled; this fragment's requests are sent from goSure and getSmsCode.
     */
    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected void onSuccess(String bean) {

    }

    @Override
    protected void onFailure(String reason) {

    }

    /**
     * Touches only the send-code view; the confirm view is set by the watchers.
     */
    final void setPhoneEnable(boolean canDo) {
        newSend.setEnabled(canDo);
    }


    private void initViewsClick() {
        // 60000 ms with 1000 ms ticks gives sixty one-second steps on the send view before
        // onFinish re-enables it.
        countDownTimerUtils = new CountDownTimerUtils(newSend, 60000L, 1000L);
        countDownTimerUtils.setCountDownListener(new CountDownListener() {
            @Override
            public void onFinish() {
                setPhoneEnable(true);
            }
        });
        newPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only enables, and runs on every edit: an invalid number leaves sending as it
                // was, and a valid edit during a countdown re-enables it early.
                if (ValidateUtil.validatePhoneNumber(newPhoneNum.getText().toString())) {
                    setPhoneEnable(true);
                }
                // Confirm needs a valid number and a non-empty code; the code watcher repeats this
                // so an edit to either field updates it.
                if (ValidateUtil.validatePhoneNumber(newPhoneNum.getText().toString()) && newCode.getText().toString().length() > 0) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ValidateUtil.validatePhoneNumber(newPhoneNum.getText().toString()) && s.toString().length() > 0) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.new_sendagain, R.id.sure})
    public void onViewClicked(View view) {
        if (NoFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.new_sendagain:
                // Checked again here because the send view can still be enabled after the number
                // was edited to an invalid one.
                if (!ValidateUtil.validatePhoneNumber(newPhoneNum.getText().toString())) {
                    MousekeTools.showToast(MousekeTools.getTextFromResId(R.string.enter_right_phone));
                    return;
                }
                getSmsCode();
                break;
            case R.id.sure:
                goSure();
                break;
        }
    }

    private void goSure() {

        // An empty code stops here with a toast and sends nothing.
        if (newCode.getText().toString().isEmpty()) {
            showToast("请填写验证码");
            return;
        }
        JSONObject object = new JSONObject();
        // A JSONException is only logged; the request still goes out with the fields already put.
        try {
            object.put("mobile", newPhoneNum.getText().toString());
            object.put("code", newCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.changeMobile(), myPGTag, object, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String bean) {
                // The cached user is changed and saved, so the stored copy carries the new number.
                YQHUser yqhUser = getYQHUserLocal();
                yqhUser.mobile = newPhoneNum.getText().toString();
                // phone too: the code screens and hasBindPhone read that one.
                yqhUser.phone = yqhUser.mobile;
                LoginManager.saveMyPGUser2Sh(yqhUser);
                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_modifyMyInfo);
                showToast("更改成功");
                back();
            }

            @Override
            public void onPgUnSuccess(String failReason) {
                showToast(failReason);
            }

            @Override
            public void onPgError(String error) {
                showToast(error);
            }
        });

    }

    private void getSmsCode() {
        // Sending is disabled and the countdown started before the empty check, so even an empty
        // number starts the 60-second wait.
        setPhoneEnable(false);
        countDownTimerUtils.start();
        if (newPhoneNum.getText().toString() == null
                || newPhoneNum.getText().toString().isEmpty()) {

            return;
        }

        // Sends the trimmed number with purpose CHANGE_BINDING_MOBILE; both listener callbacks are
        // empty, so neither outcome changes the screen.
        LoginManager.getSmsCode(newPhoneNum.getText().
                toString().
                trim(), new LoginManager.SMSListener() {
            @Override
            public void onSMSSuccess() {

            }

            @Override
            public void onSMSFailed() {

            }
        }, "CHANGE_BINDING_MOBILE");
    }

}
