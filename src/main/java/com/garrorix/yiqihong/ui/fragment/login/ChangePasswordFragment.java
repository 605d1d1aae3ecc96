/*
 * Collects a new password and sends it, together with a mobile number and code read from the
 * fragment's transmitted info, to the reset-password endpoint. The field starts masked.
 * PasswordTextWatcher enables the confirm button once the trimmed text reaches eight characters,
 * and the eye toggle flips masking on and off. A confirm click parses the transmitted JSON, builds
 * the request body and passes the reply to ResetPasswordCallback.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.bean.user.BindInfoBean;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.Map;

import org.json.JSONException;

public class ChangePasswordFragment extends LBNormalFragment {


    @BindView(R.id.passwordInput)
    EditText passwordInput;
    @BindView(R.id.imageShow)
    ImageView imageShow;
    @BindView(R.id.sureTxt)
    TextView sureTxt;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        initListener();

        // Masking starts on here to match the initial true value of isHiden, so the first toggle
        // tap reveals the text.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void initListener() {
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @OnClick({R.id.imageShowLL, R.id.sureTxt})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.imageShowLL:
                // The flag flips before it is applied: starting from true, the first tap gives
                // false, which shows plain text and the show icon.
                isHiden = !isHiden;
                if (isHiden){
                    imageShow.setImageResource(R.drawable.icon_hiden_input);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    imageShow.setImageResource(R.drawable.icon_show_input);
                    // HideReturnsTransformationMethod displays the characters exactly as typed.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.sureTxt:
                resetPassword();
        }
    }

    private void resetPassword() {
        //修改密码
        String trInfo = getTransmitInfo();
        // Without transmitted info there is no mobile number or code to send, so no request is
        // made and only a toast appears.
        if (EmptyUtils.isEmpty(trInfo)) {
            showToast("信息错误");
            return;
        }

        // The transmitted info is JSON, parsed with fastjson into the bean whose mobile and code
        // fields go into the body.
        BindInfoBean infoBean = JSONObject.parseObject(trInfo, BindInfoBean.class);

        org.json.JSONObject jsonJBObject = new org.json.JSONObject();
        try {
            jsonJBObject.put("mobile", infoBean.mobile);
            jsonJBObject.put("code", infoBean.code);
            // The value is trimmed, matching the trimmed length check in PasswordTextWatcher, so
            // surrounding spaces are neither counted nor sent.
            jsonJBObject.put("password", passwordInput.getText().toString().trim());
        } catch (JSONException e) {
            // A failed put is only printed, and the request below is still sent with whatever
            // fields were added.
            e.printStackTrace();
        }
        // No query parameters are passed. The JSON body goes to U.resetPassword(), and
        // ResetPasswordCallback shows the reply message and navigates back.
        HttpTools.sendJsonRequest(U.resetPassword(), null, jsonJBObject, new ResetPasswordCallback(this));
    }

    /**
     * True while the password is masked. clickView toggles it and updates the icon and
     * transformation to match.
     */
    private boolean isHiden = true;

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * The base-class request hooks return empty values because this fragment sends its own request
     * through HttpTools in resetPassword.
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
}
