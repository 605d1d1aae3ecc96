/*
 * Runs the first step of changing the account's phone number or password: it sends an SMS code to
 * the stored phone and checks the code the user types. onInitView loads the local user and the
 * transmitted mode, then sets up a 60-second resend countdown, and onResume shows the masked phone
 * in the prompt. A tap on the resend view starts the countdown and requests a code, and a tap on
 * next posts phone, user id and code to the bind-phone endpoint. On success the fragment closes
 * and, for the mode "phone" or "pwd", opens the new-phone or new-password screen.
 */
package com.garrorix.yiqihong.ui.fragment.myself.changephone;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.CountDownListener;
import com.garrorix.yiqihong.ui.activity.myself.changephone.BindNewPhoneActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ChangePwdActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.CountDownTimerUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneFragment extends LBNormalFragment{
    /**
     * Mode string from the base class; only "phone" and "pwd" lead to a further screen after
     * verification.
     */
    String transmitInfo;
    private YQHUser user;

    @BindView(R.id.tv_phone_number)
    TextViewRegular PhoneNumber;
    @BindView(R.id.et_phone_code)
    EditTextRegular PhoneCode;
    @BindView(R.id.tv_phone_code_sendagain)
    TextViewRegular send;
    @BindView(R.id.next)
    TextViewRegular next;

    /**
     * Created in initViewsClick, so onInitView must run before any resend tap reaches getSmsCode.
     */
    private CountDownTimerUtils countDownTimerUtils;


    @Override
    protected int getLayoutResource() {
        return R.layout.change_phone_fragmnet;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        user = getYQHUserLocal();
        transmitInfo = getTransmitInfo();
        initViewsClick();

    }
    @Override
    public void onResume()
    {
        super.onResume();
        // The phone comes from the "phone" preference, with the user's stored phone as fallback.
        // Refreshing it in onResume lets a number saved elsewhere show up when the user returns.
        PhoneNumber.setText("请输入"+ValidateUtil.ChangeNumber(PreferenceUtil.getString("phone",user.phone)) + "收到的短信验证码");
    }

    @Override
    protected String initTitle() {
        return null;
    }

    private void initViewsClick(){
      // 60000 ms in total with 1000 ms ticks gives 60 one-second steps on the send view; only
      // onFinish re-enables it.
      countDownTimerUtils = new CountDownTimerUtils(send,60000,1000);
      countDownTimerUtils.setCountDownListener(new CountDownListener() {
          @Override
          public void onFinish() {
              setPhoneEnable(true);
          }
      });
    }

    final void setPhoneEnable(boolean b){
        send.setEnabled(b);
    }

    @OnClick({R.id.tv_phone_code_sendagain, R.id.next})
    public void onViewClicked(View view) {
        // A tap that the fast-click check flags is dropped before either action runs.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_phone_code_sendagain:
                getSmsCode();
                break;
            case R.id.next:
                GoNext();
                break;
        }
    }

    private void GoNext() {
        // Only an empty code is rejected here; any other text, spaces included, is sent for the
        // server to judge.
        if (PhoneCode.getText().toString().isEmpty())
        {
            showToast("请填写验证码");
        }
        else
        {
            JSONObject yqhJson = new JSONObject();
            try {
                yqhJson.put("phone", PreferenceUtil.getString("phone",user.phone));
                yqhJson.put("userId", user.userId);
                yqhJson.put("smsCode", PhoneCode.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // myPGTag tags this request, unlike the SMS request, which passes null.
            HttpTools.sendJsonRequest(U.getBindPhoneUrl(), myPGTag, yqhJson, new YQHStringCallBack() {
                @Override
                public void onPgSuccess(String response) {
                    // The fragment is closed before the next screen opens; if the mode is neither
                    // "phone" nor "pwd", closing is the only effect.
                    back();
                    if (transmitInfo.equals("phone"))
                    {
                        MousekeTools.disNextActivity(mContext,BindNewPhoneActivity.class,"", MousekeTools.getTextFromResId(R.string.change_phone_title));

                    }
                    if (transmitInfo.equals("pwd"))
                    {
                        // The verified SMS code is passed on as the transmitted text, so the
                        // password screen receives it.
                        MousekeTools.disNextActivity(mContext,ChangePwdActivity.class,""+PhoneCode.getText().toString(), MousekeTools.getTextFromResId(R.string.change_pwd_title));
                    }
                }

                @Override
                public void onPgUnSuccess(String response) {
                    // If the text is not JSON or has no "message", the text itself is shown.
                    String message = response;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        message = jsonObject.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showToast(message);
                }

                @Override
                public void onPgError(String response) {
                    // Same fallback as onPgUnSuccess: the raw response is shown unless it parses
                    // as JSON with a "message" string.
                    String message = response;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        message = jsonObject.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showToast(message);
                }
            });
        }
    }


    private void getSmsCode() {
      // The button is disabled and the countdown started before the phone check. So even when no
      // phone is stored and no request is sent, resending stays blocked for the full 60 seconds,
      // and a failed send does not re-enable it either.
      setPhoneEnable(false);
        countDownTimerUtils.start();
        if (PreferenceUtil.getString("phone",user.phone) != null &&  !PreferenceUtil.getString("phone",user.phone).isEmpty()) {
            JSONObject yqhJson = new JSONObject();
            try {
                yqhJson.put("phone", PreferenceUtil.getString("phone",user.phone));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpTools.sendJsonRequest(U.getSmsCodeUrl(), null, yqhJson, new YQHStringCallBack() {
                @Override
                public void onPgSuccess(String response) {
                showToast("发送成功");
                }

                @Override
                public void onPgUnSuccess(String response) {
                    showToast("发送失败");
                }

                @Override
                public void onPgError(String response) {
                    showToast("发送失败");
                }
            });
        }
    }

    /**
     * These base-class hooks supply no URL, parameters or body; this fragment makes its requests
     * directly through HttpTools.
     */
    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void onSuccess(String json) {

    }

    @Override
    protected void onFailure(String error) {

    }
}
