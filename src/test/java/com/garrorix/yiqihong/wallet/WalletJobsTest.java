package com.garrorix.yiqihong.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.server.WalletEndpoints;
import com.garrorix.yiqihong.ui.activity.myself.wallet.TiXianDetilActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.TixianActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletBindPhoneActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet, withdrawing to WeChat, the records and binding a phone, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private static final String PHONE = "13800005678";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Activity launch(Class<? extends Activity> cls, String transmit, String title) {
        Intent intent = new Intent(MyApp.getInstance(), cls);
        intent.putExtra(BaseFragment.transmitTag, transmit);
        intent.putExtra(BaseFragment.nextTitleTag, title);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen the activity started, as Android would. */
    private static Activity next(Activity activity, Class<? extends Activity> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The withdrawal screen once the server's limits have arrived. */
    private static Activity openWithdrawal() {
        Activity tixian = launch(TixianActivity.class, "", "提现");
        TestSupport.waitFor(() -> "最小提现金额为10元".equals(((EditText) tixian.findViewById(R.id.tixianMoneyInput)).getHint()));
        return tixian;
    }

    @Test
    public void aWithdrawalIsStoredLowersTheBalanceAndShowsInTheRecords() {
        User user = TestSupport.logIn(PHONE, "secret123", "120.80");
        Activity wallet = launch(WalletActivity.class, "", "钱包");
        assertEquals("120.80", text(wallet, R.id.moneyTxt));
        assertEquals(View.GONE, wallet.findViewById(R.id.bindPhone).getVisibility());

        click(wallet, R.id.sureTxt);
        Activity tixian = next(wallet, TixianActivity.class);
        TestSupport.waitFor(() -> "最大提现金额为500元".equals(text(tixian, R.id.maxTixianTip)));
        type(tixian, R.id.tixianMoneyInput, "50");
        assertTrue(tixian.findViewById(R.id.btnFl).isEnabled());
        click(tixian, R.id.btnFl);
        TestSupport.waitFor(tixian::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        assertEquals(new BigDecimal("70.80"), user.walletMoney);
        WalletEndpoints.Entry stored = WalletEndpoints.entries(user).get(0);
        assertEquals("REDUCE", stored.changeType);
        assertEquals(new BigDecimal("50"), stored.change);
        assertEquals("70.80", LoginManager.getMyUserFromLocal().walletMoney);

        Activity walletAgain = launch(WalletActivity.class, "", "钱包");
        assertEquals("70.80", text(walletAgain, R.id.moneyTxt));
        click(walletAgain, R.id.tixianDetilTxt);
        Activity records = next(walletAgain, TiXianDetilActivity.class);
        View list = records.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(list, new ArrayList<>()).contains("- 50.00");
        });
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("提现到微信"));
        assertTrue(shown.toString(), shown.contains("余额：70.80"));
    }

    @Test
    public void tooMuchOrTooLittleIsRefused() {
        User user = TestSupport.logIn(PHONE, "secret123", "120.80");
        Activity tixian = openWithdrawal();
        View button = tixian.findViewById(R.id.btnFl);

        type(tixian, R.id.tixianMoneyInput, "121");
        assertFalse(button.isEnabled());
        type(tixian, R.id.tixianMoneyInput, "9");
        assertFalse(button.isEnabled());
        click(tixian, R.id.allTxt);
        assertEquals("120", text(tixian, R.id.tixianMoneyInput));
        assertTrue(button.isEnabled());

        // Spent elsewhere meanwhile: the server refuses what the screen still allows.
        user.walletMoney = new BigDecimal("30.00");
        type(tixian, R.id.tixianMoneyInput, "50");
        click(tixian, R.id.btnFl);
        TestSupport.waitFor(() -> button.isEnabled());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(tixian.isFinishing());
        assertEquals(new BigDecimal("30.00"), user.walletMoney);
        assertTrue(WalletEndpoints.entries(user).isEmpty());
    }

    @Test
    public void bindingAPhoneKeepsItOnTheServerAndTheUser() {
        User user = TestSupport.logIn(PHONE, "secret123", "0.00");
        String newPhone = "13900001111";
        Activity activity = launch(WalletBindPhoneActivity.class, "bind_phone", "绑定手机号");

        type(activity, R.id.register_step1_phone, newPhone);
        click(activity, R.id.register_step1_sendagain);
        long sent = System.currentTimeMillis();
        TestSupport.waitFor(() -> StandInServer.smsCodeFor(newPhone) != null);
        type(activity, R.id.register_step1_code, StandInServer.smsCodeFor(newPhone));
        type(activity, R.id.register_step1_psd, "newpass123");
        // A user takes a moment before the next tap; NoFastClickUtils ignores taps under 500 ms apart.
        TestSupport.waitFor(() -> System.currentTimeMillis() - sent > 600);
        click(activity, R.id.register_step1_next);
        TestSupport.waitFor(activity::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertSame(user, StandInServer.store().userByPhone(newPhone));
        assertEquals("newpass123", user.password);
        assertTrue(LoginManager.getMyUserFromLocal().hasBindPhone());
        assertEquals(newPhone, LoginManager.getMyUserFromLocal().getPhone());
        assertNotNull(user.token);
    }
}
