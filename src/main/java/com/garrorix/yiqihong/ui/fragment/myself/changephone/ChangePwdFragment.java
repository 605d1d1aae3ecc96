/*
 * Sets a new password: watchers on both fields enable the button frame once each entry reaches
 * eight characters, and a click compares the trimmed entries and, if equal, posts the mobile, a
 * code and the password. The mobile comes from the locally stored user and the code from
 * getTransmitInfo. changeBtnStatue switches the frame between a clickable label and a loading
 * indicator, and failure responses restore the clickable state.
 */
package com.garrorix.yiqihong.ui.fragment.myself.changephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdFragment extends LBNormalFragment {

    @BindView(R.id.newPassWordInput)
    EditTextRegular newPassWordInput;
    @BindView(R.id.confirmInput)
    EditTextRegular confirmInput;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;

    @Override
    protected int getLayoutResource() {
        return R.layout.change_pwd_fragment;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        initListener();
        // The frame starts disabled because no text change has fired yet to set it.
        btnFl.setEnabled(false);
    }


    /**
     * Null URL and params, type 0 and the empty callbacks leave the base request hooks unfilled;
     * the reset request is sent from resetPassword.
     */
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
     * Enables the button when both fields have at least 8 characters, and disables it otherwise.
     */
    final void isCanSure() {
        // Lengths count untrimmed characters: "abcd efg" (8) and "abcdefgh" pass, while "abcdefg"
        // (7) in either field fails.
        if (newPassWordInput.getText().toString().length() >= 8
                && confirmInput.getText().toString().length() >= 8) {
            changeBtnStatue(true);
        } else {
            // This branch only disables the frame and leaves the label and indicator visibility as
            // they were.
            btnFl.setEnabled(false);
        }
    }

    /**
     * Through this method the indicator is visible exactly when the frame is disabled.
     */
    final void changeBtnStatue(boolean canBtnClick) {
        if (canBtnClick) {
            btnFl.setEnabled(true);
            sureTxt.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        } else {
            btnFl.setEnabled(false);
            sureTxt.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        newPassWordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanSure();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanSure();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are trimmed, so "pass1234 " matches "pass1234", and the trimmed
                // confirm text is what gets sent.
                if(newPassWordInput.getText().toString().trim().equals(confirmInput.getText().toString().trim())){
                    resetPassword();
                }else{
                    showToast("两次密码不一致");
                }
            }
        });
    }

    final void resetPassword() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobile",getYQHUserLocal().mobile);
            // The code is not typed on this screen; it is whatever getTransmitInfo returns.
            jsonObject.put("code",getTransmitInfo());
            jsonObject.put("password",confirmInput.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.resetPassword(), null, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String bean) {
                try {
                    // If the body has no message, the exception is logged and back is skipped,
                    // leaving the screen open.
                    JSONObject jsonObject = new JSONObject(bean);
                    showToast(jsonObject.getString("message"));
                    back();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String failReason) {
                // Both failure paths re-enable the frame without a toast, so the user can retry.
                changeBtnStatue(true);
            }

            @Override
            public void onPgError(String error) {
                changeBtnStatue(true);
            }
        });

    }
}
