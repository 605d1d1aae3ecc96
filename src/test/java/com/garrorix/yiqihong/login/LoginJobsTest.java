/*
 * Runs the login screens in Robolectric against StandInServer, which each test starts empty and
 * then gives its own user. Screens are opened with TestSupport.open and driven with type and
 * click. Outcomes are read from started intents, toasts, enabled states and the app's
 * LoginManager, and waitFor polls wherever a server answer is pending. loginRefusal calls
 * LoginManager directly, so the reset test can try both passwords without going through more
 * screens. Codes sent for the reset flow are read back with StandInServer.smsCodeFor.
 */
package com.garrorix.yiqihong.login;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.user.BindInfoBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.login.ChangePasswordActivity;
import com.garrorix.yiqihong.ui.activity.login.LoginStartActivity;
import com.garrorix.yiqihong.ui.activity.login.PhoneLoginActivity;
import com.garrorix.yiqihong.ui.activity.login.TestPhoneActivity;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.U;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, forgotten password and log out, each through its screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Eleven digits; a ten-digit number serves as the malformed case below.
     */
    private static final String PHONE = "13800001234";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The message of a refused login through the app's LoginManager, or null when it logs in. */
    private static String loginRefusal(String phone, String password) {
        // A two-slot array lets the anonymous listener write results: slot 0 marks that an answer
        // arrived, and slot 1 holds the refusal message, which stays null on a successful login.
        final String[] outcome = new String[2];
        MyApp.getInstance().loginManager.loginByPhone(phone, password, null, new LoginManager.LoginListener() {
            // This callback leaves slot 0 unset, so only onUnSuccess or onPhoneLoginSuccess ends
            // the wait.
            @Override
            public void onGetUserSuccess() {
            }

            @Override
            public void onUnSuccess(String msg) {
                outcome[0] = "done";
                outcome[1] = msg;
            }

            @Override
            public void onError(String msg) {
                // An onError call fails the test instead of being returned as a refusal.
                throw new AssertionError(msg);
            }

            @Override
            public void onPhoneLoginSuccess() {
                outcome[0] = "done";
            }
        });
        waitFor(() -> outcome[0] != null);
        return outcome[1];
    }

    @Test
    public void loginStartOpensPhoneLoginSaysWeChatMissingAndShowsTheAgreement() {
        Activity start = open(LoginStartActivity.class, "", "");

        click(start, R.id.phoneLogin);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        click(start, R.id.weChatLL);
        // The screen only shows a toast here; assertNull confirms that no activity was started.
        assertEquals(start.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());

        click(start, R.id.xieyiLL);
        next = shadowOf(start).getNextStartedActivity();
        // The agreement is checked by building YQHCustomWebActivity from the intent and reading
        // the URL its WebView last loaded, which must equal U.YQH_XIEYI.
        Activity web = Robolectric.buildActivity(YQHCustomWebActivity.class, next).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(U.YQH_XIEYI, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void phoneLoginKeepsTheServersUserAndOpensMain() {
        User user = StandInServer.addUser(PHONE, "secret123", "小红", "12.50");
        Activity activity = open(PhoneLoginActivity.class, "", "密码登录");

        type(activity, R.id.phoneInput, PHONE);
        type(activity, R.id.passwordInput, "secret123");
        click(activity, R.id.sureTxt);

        // The login answer is asynchronous, so the started MainActivity intent is polled for.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApp.getInstance().loginManager.hasLogin());
        // The locally kept user must carry the same phone and token as the server's record.
        YQHUser kept = LoginManager.getMyUserFromLocal();
        assertEquals(PHONE, kept.mobile);
        assertEquals(user.token, kept.token);
    }

    @Test
    public void phoneLoginRefusesAMalformedPhoneAndShowsTheServersRefusal() {
        StandInServer.addUser(PHONE, "secret123", "小红", "0.00");
        Activity activity = open(PhoneLoginActivity.class, "", "密码登录");
        TextView sure = activity.findViewById(R.id.sureTxt);

        type(activity, R.id.passwordInput, "secret123");
        // With only a password, and then with a ten-digit phone, the confirm button stays
        // disabled; PHONE plus a password enables it.
        assertFalse(sure.isEnabled());
        type(activity, R.id.phoneInput, "1380000123");
        assertFalse(sure.isEnabled());

        type(activity, R.id.phoneInput, PHONE);
        type(activity, R.id.passwordInput, "wrong-one");
        assertTrue(sure.isEnabled());
        click(activity, R.id.sureTxt);
        // Waiting on the button's enabled state lets the request finish before the toast is read.
        waitFor(() -> sure.isEnabled());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MyApp.getInstance().loginManager.hasLogin());
    }

    @Test
    public void forgottenPasswordSendsACodeCountsDownAndGoesOnWithTheCode() {
        Activity activity = open(TestPhoneActivity.class, "", "忘记密码");
        TextView sendAgain = activity.findViewById(R.id.register_step1_sendagain);

        type(activity, R.id.phoneInput, PHONE);
        click(activity, R.id.register_step1_sendagain);
        // The code is read back from the server; while the countdown runs, the label shows digits
        // followed by s and the phone field is locked.
        waitFor(() -> StandInServer.smsCodeFor(PHONE) != null);
        assertTrue(sendAgain.getText().toString().matches("\\d+s"));
        assertFalse(activity.findViewById(R.id.phoneInput).isEnabled());

        type(activity, R.id.verifyInput, StandInServer.smsCodeFor(PHONE));
        click(activity, R.id.btnFl);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // ChangePasswordActivity receives the phone and code as JSON text under transmitTag.
        BindInfoBean info = JSON.parseObject(next.getStringExtra(BaseFragment.transmitTag), BindInfoBean.class);
        assertEquals(PHONE, info.mobile);
        assertEquals(StandInServer.smsCodeFor(PHONE), info.code);

        // 61 s of looper time ends the countdown: the label returns to the get-code string and the
        // phone field is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.get_msg_code), sendAgain.getText().toString());
        assertTrue(activity.findViewById(R.id.phoneInput).isEnabled());
    }

    @Test
    public void aWrongCodeStaysOnTheScreen() {
        Activity activity = open(TestPhoneActivity.class, "", "忘记密码");
        type(activity, R.id.phoneInput, PHONE);
        click(activity, R.id.register_step1_sendagain);
        waitFor(() -> StandInServer.smsCodeFor(PHONE) != null);

        // Chooses a six-digit value that is certain to differ from the real code.
        String wrong = StandInServer.smsCodeFor(PHONE).equals("000000") ? "111111" : "000000";
        type(activity, R.id.verifyInput, wrong);
        click(activity, R.id.btnFl);
        View button = activity.findViewById(R.id.btnFl);
        // Once the button is enabled again, the absence of a started activity shows the wrong code
        // was refused.
        waitFor(() -> button.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetPasswordLogsInWithTheNewPasswordOnly() {
        StandInServer.addUser(PHONE, "oldpass123", "小红", "0.00");
        // The code is requested straight through LoginManager, so ChangePasswordActivity can be
        // opened with the info the phone screen would otherwise hand it.
        LoginManager.getSmsCode(PHONE, null, LoginManager.RESET_PASSWORD);
        waitFor(() -> StandInServer.smsCodeFor(PHONE) != null);
        BindInfoBean info = new BindInfoBean();
        info.mobile = PHONE;
        info.code = StandInServer.smsCodeFor(PHONE);
        Activity activity = open(ChangePasswordActivity.class, JSON.toJSONString(info), "修改密码");

        type(activity, R.id.passwordInput, "newpass");
        // The shorter password keeps the button disabled; "newpass123" enables it.
        assertFalse(activity.findViewById(R.id.sureTxt).isEnabled());
        type(activity, R.id.passwordInput, "newpass123");
        click(activity, R.id.sureTxt);
        // The screen finishes itself once the new password is accepted.
        waitFor(activity::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // The old password is now refused with the server's message, while the new one logs in and
        // yields null.
        assertEquals("密码错误", loginRefusal(PHONE, "oldpass123"));
        assertNull(loginRefusal(PHONE, "newpass123"));
    }

    @Test
    public void logOutClearsTheStoredUser() {
        User user = TestSupport.logIn(PHONE, "secret123", "0.00");
        Activity activity = open(SettingActivity.class, "", "设置");

        click(activity, R.id.fm_logout);
        waitFor(activity::isFinishing);
        assertFalse(MyApp.getInstance().loginManager.hasLogin());
        assertNull(LoginManager.getMyUserFromLocal());
        // Logging out also clears the token on the server's user record, not only the locally kept
        // copy.
        assertNull(user.token);
    }
}
