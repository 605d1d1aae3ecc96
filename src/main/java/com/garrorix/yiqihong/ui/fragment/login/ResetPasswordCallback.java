/*
 * Handles the reset-password reply. On success it shows the server's message, finishes the
 * TestPhoneActivity found by the app and navigates the fragment back. The unsuccessful and error
 * cases do nothing.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.ui.activity.login.TestPhoneActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordCallback extends YQHStringCallBack {
    final ChangePasswordFragment fragment;

    ResetPasswordCallback(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // getString throws if "message" is absent, which skips the finish and back steps below
            // and only prints the trace.
            fragment.showToast(jsonObject.getString("message"));

            MyApp.getInstance().finishActivity(MyApp.getInstance().findActivity(TestPhoneActivity.class));

            fragment.back();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPgUnSuccess(String result) {
    }

    @Override
    public void onPgError(String error) {
    }
}
