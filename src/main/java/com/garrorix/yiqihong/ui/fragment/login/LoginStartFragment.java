/*
 * Serves as the login entry screen: it opens phone password login, starts Weixin authorization
 * through its dialog listener, or shows the agreement page. Its page tag is stored on
 * WXEntryActivity at init. When a Weixin auth-code notification arrives with that same tag, the
 * fragment dismisses the activity's dialog and asks the login manager for user info.
 * WeixinLoginCallback then moves on to the main screen.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.login.PhoneLoginActivity;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.dialog.RegisterDialogListener;
import com.garrorix.yiqihong.wxapi.WXEntryActivity;

import java.util.Map;

import org.json.JSONObject;

public class LoginStartFragment extends LBNormalFragment {

    /**
     * clickView also calls this listener directly, so the Weixin button and the dialog's Weixin
     * choice share one path.
     */
    RegisterDialogListener dialogListener = new LoginDialogListener(this);


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        // Stored statically on WXEntryActivity. notifyAllActivity later accepts only auth-code
        // notifications whose tag equals this one.
        WXEntryActivity.pgTag = myPGTag;

    }

    @OnClick({R.id.phoneLogin, R.id.weChatLL,R.id.xieyiLL})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.phoneLogin:
                disNextActivity(PhoneLoginActivity.class,"","密码登录");
                break;
            case R.id.weChatLL:
                dialogListener.onLoginByWeixin();
                break;
            case R.id.xieyiLL:
                disNextActivity(YQHCustomWebActivity.class,
                        U.YQH_XIEYI,
                        MousekeTools.getTextFromResId(R.string.xieyi_title));
                break;
        }
    }


    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        // Every check must pass: the type is the auth-code one, myPGTag is set, both tags are
        // non-empty, and the tags are equal. For example, a notification tagged for another page
        // is ignored, so only this page proceeds.
        if (notifyInfo.type == NotifyInfo.tell_AC_Weixin_Auth_Code){
            if (myPGTag != null){
                if (!TextUtils.isEmpty(myPGTag.tag)){
                    if (!TextUtils.isEmpty(notifyInfo.tag)){
                        if (notifyInfo.tag.equals(myPGTag.tag)){
                            // For this notification type, the info field carries the token passed
                            // to getWeixinInfo.
                            String tokenStr = notifyInfo.info;
                            BaseActivity ba = getBaseActivity();
                            // getBaseActivity can return null, so the dialog is dismissed only
                            // when an activity is present, before the user-info request starts.
                            if (ba != null) ba.disMissDialog();
                            getWeixinInfo(tokenStr);
                        }
                    }
                }
            }
        }
    }

    private void testAPI() {

    }

    private void getWeixinInfo(String token) {
        // WeixinLoginCallback handles the result and goes to MainActivity when user info is
        // obtained.
        MyApp.getInstance().loginManager.getWeixinInfo(myPGTag, token, new WeixinLoginCallback(this));
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_login_start;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String error) {

    }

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
}
