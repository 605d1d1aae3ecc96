/*
 * Drives the account screens that change the bound phone number and the password, each guarded by
 * an SMS code read back from StandInServer. Every test starts the server and logs in a fresh user
 * whose object is kept in a field, so later checks can compare server state by identity. The
 * helpers assert preconditions before acting: tap needs an enabled view, and launch needs the
 * intent to name the expected activity. login runs the app's own phone login and blocks until a
 * callback reports.
 */
package com.garrorix.yiqihong.settings;

import static com.garrorix.yiqihong.TestSupport.intent;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.myself.changephone.BindNewPhoneActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ChangePwdActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ChooseChangePhonePwdActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ValidateCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone and the password with SMS codes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The number setUp logs in with. After a phone change it must no longer resolve to a user.
     */
    private static final String PHONE = "13800000002";
    private User user;

    @Before
    public void setUp() {
        StandInServer.start();
        user = TestSupport.logIn(PHONE, "oldpass88", "0.00");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** A user's tap: on an enabled view, past the app's 500 ms double-tap guard (NoFastClickUtils). */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Failing here makes a disabled button stop the test, instead of a tap that silently does
        // nothing.
        assertTrue("enabled", view.isEnabled());
        TestSupport.tap(view);
    }

    static <T extends Activity> T launch(Intent intent, Class<T> expected) {
        // Checks the started intent's target first, so a wrong navigation fails with a clear
        // class-name mismatch.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The code the server sent to the phone, once the request has arrived. */
    static String smsCode(String phone) {
        // Polls until the server has recorded a code for this phone. A null result means the
        // request has not arrived yet.
        waitFor(() -> StandInServer.smsCodeFor(phone) != null);
        return StandInServer.smsCodeFor(phone);
    }

    @Test
    public void changePhoneWithTheNewPhonesSmsCode() {
        ChooseChangePhonePwdActivity choose = Robolectric.buildActivity(ChooseChangePhonePwdActivity.class,
                intent(ChooseChangePhonePwdActivity.class, "", "绑定手机号")).setup().get();
        ((ListView) choose.findViewById(R.id.my_functions)).performItemClick(null, 0, 0);
        BindNewPhoneActivity screen = launch(shadowOf(choose).getNextStartedActivity(), BindNewPhoneActivity.class);

        type(screen, R.id.new_phone_num, "13900000002");
        // The code goes to the new number, so it is looked up under that number and not under
        // PHONE.
        tap(screen, R.id.new_sendagain);
        type(screen, R.id.new_phone_code, smsCode("13900000002"));
        tap(screen, R.id.sure);

        waitFor(screen::isFinishing);
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        // The same User object is now keyed by the new number, and the old key is gone.
        assertSame(user, StandInServer.store().userByPhone("13900000002"));
        assertNull(StandInServer.store().userByPhone(PHONE));
        // The locally cached user must follow the change too, through both the mobile field and
        // getPhone.
        assertEquals("13900000002", LoginManager.getMyUserFromLocal().mobile);
        assertEquals("13900000002", LoginManager.getMyUserFromLocal().getPhone());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        ValidateCodeActivity screen = Robolectric.buildActivity(ValidateCodeActivity.class,
                intent(ValidateCodeActivity.class, "pwd", "获取验证码")).setup().get();
        tap(screen, R.id.tv_phone_code_sendagain);
        String sent = smsCode(PHONE);
        // Chooses a code that surely differs from the sent one: if the server sent 000000 the test
        // types 111111, and otherwise it types 000000.
        type(screen, R.id.et_phone_code, sent.equals("000000") ? "111111" : "000000");
        tap(screen, R.id.next);

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A refused code must not navigate on.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void changePasswordThenTheOldOneIsRefused() {
        ChooseChangePhonePwdActivity choose = Robolectric.buildActivity(ChooseChangePhonePwdActivity.class,
                intent(ChooseChangePhonePwdActivity.class, "", "绑定手机号")).setup().get();
        ((ListView) choose.findViewById(R.id.my_functions)).performItemClick(null, 1, 1);
        ValidateCodeActivity validate = launch(shadowOf(choose).getNextStartedActivity(), ValidateCodeActivity.class);
        tap(validate, R.id.tv_phone_code_sendagain);
        type(validate, R.id.et_phone_code, smsCode(PHONE));
        tap(validate, R.id.next);
        // The next activity is read only after validation has finished, because it is started on
        // success.
        waitFor(validate::isFinishing);
        ChangePwdActivity screen = launch(shadowOf(validate).getNextStartedActivity(), ChangePwdActivity.class);

        type(screen, R.id.newPassWordInput, "newpass88");
        type(screen, R.id.confirmInput, "newpass88");
        // shortened below 8 characters again, the password can't be sent
        type(screen, R.id.confirmInput, "newpass");
        assertFalse(screen.findViewById(R.id.btnFl).isEnabled());
        type(screen, R.id.confirmInput, "newpass88");
        tap(screen, R.id.btnFl);

        waitFor(screen::isFinishing);
        // The new password is stored on the same server-side user that setUp created.
        assertEquals("newpass88", user.password);
        // The old password is now refused with the server's message, while the new one logs in.
        assertEquals("密码错误", login("oldpass88"));
        assertEquals("ok", login("newpass88"));
    }

    /** "ok" or the server's refusal, through the app's phone login. */
    private static String login(String password) {
        // A one-element array lets the anonymous listener hand back a result. Null means no
        // callback has reported yet.
        String[] result = {null};
        MyApp.getInstance().loginManager.loginByPhone(PHONE, password, null, new LoginManager.LoginListener() {
            @Override
            public void onGetUserSuccess() {
            }

            @Override
            public void onUnSuccess(String msg) {
                result[0] = msg;
            }

            @Override
            public void onError(String msg) {
                // The prefix keeps transport errors apart from the server's refusal messages.
                result[0] = "error: " + msg;
            }

            @Override
            public void onPhoneLoginSuccess() {
                result[0] = "ok";
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
