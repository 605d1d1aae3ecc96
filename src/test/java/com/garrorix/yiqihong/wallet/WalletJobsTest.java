/*
 * Walks through the wallet against StandInServer: the balance screen, withdrawal with its amount
 * limits, the records list, and binding a phone by SMS code. Each test logs in with PHONE and a
 * starting balance and drives the screens through TestSupport. It then compares what the screen
 * shows with the server's User fields, the WalletEndpoints entries and the locally saved user from
 * LoginManager.
 */
package com.garrorix.yiqihong.wallet;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.openNext;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.texts;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet, withdrawing to WeChat, the records and binding a phone, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The login phone every test uses.
     */
    private static final String PHONE = "13800005678";

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The withdrawal screen once the server's limits have arrived. */
    private static Activity openWithdrawal() {
        // The amount input's hint is set from the server's limits, so the minimum text is awaited
        // before a test types any amount.
        Activity tixian = open(TixianActivity.class, "", "提现");
        waitFor(() -> "最小提现金额为10元".equals(((EditText) tixian.findViewById(R.id.tixianMoneyInput)).getHint()));
        return tixian;
    }

    @Test
    public void aWithdrawalIsStoredLowersTheBalanceAndShowsInTheRecords() {
        User user = TestSupport.logIn(PHONE, "secret123", "120.80");
        Activity wallet = open(WalletActivity.class, "", "钱包");
        assertEquals("120.80", text(wallet, R.id.moneyTxt));
        // bindPhone is hidden for this logged-in user.
        assertEquals(View.GONE, wallet.findViewById(R.id.bindPhone).getVisibility());

        tap(wallet.findViewById(R.id.sureTxt));
        Activity tixian = openNext(wallet, TixianActivity.class);
        // The maximum tip arriving shows that the limits are loaded before the amount is typed.
        waitFor(() -> "最大提现金额为500元".equals(text(tixian, R.id.maxTixianTip)));
        type(tixian, R.id.tixianMoneyInput, "50");
        assertTrue(tixian.findViewById(R.id.btnFl).isEnabled());
        click(tixian, R.id.btnFl);
        waitFor(tixian::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // 120.80 minus 50 leaves 70.80 on the server user, with one REDUCE entry of 50, and the
        // local user copy holds the same "70.80" string.
        assertEquals(new BigDecimal("70.80"), user.walletMoney);
        WalletEndpoints.Entry stored = WalletEndpoints.entries(user).get(0);
        assertEquals("REDUCE", stored.changeType);
        assertEquals(new BigDecimal("50"), stored.change);
        assertEquals("70.80", LoginManager.getMyUserFromLocal().walletMoney);

        Activity walletAgain = open(WalletActivity.class, "", "钱包");
        assertEquals("70.80", text(walletAgain, R.id.moneyTxt));
        click(walletAgain, R.id.tixianDetilTxt);
        Activity records = openNext(walletAgain, TiXianDetilActivity.class);
        View list = records.findViewById(R.id.recycler_view);
        waitFor(() -> {
            // Each poll idles the main looper for 100 ms so that delayed work on the records
            // screen can run before the list is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(list).contains("- 50.00");
        });
        List<String> shown = texts(list);
        // The record shows the amount as "- 50.00" and the balance after it as "余额：70.80".
        assertTrue(shown.toString(), shown.contains("提现到微信"));
        assertTrue(shown.toString(), shown.contains("余额：70.80"));
    }

    @Test
    public void tooMuchOrTooLittleIsRefused() {
        User user = TestSupport.logIn(PHONE, "secret123", "120.80");
        Activity tixian = openWithdrawal();
        View button = tixian.findViewById(R.id.btnFl);

        // 121 is above the 120.80 balance and 9 is below the minimum of 10, so the button stays
        // disabled for both.
        type(tixian, R.id.tixianMoneyInput, "121");
        assertFalse(button.isEnabled());
        type(tixian, R.id.tixianMoneyInput, "9");
        assertFalse(button.isEnabled());
        // allTxt fills in 120, the balance 120.80 with its fraction dropped, and that amount
        // enables the button.
        click(tixian, R.id.allTxt);
        assertEquals("120", text(tixian, R.id.tixianMoneyInput));
        assertTrue(button.isEnabled());

        // Spent elsewhere meanwhile: the server refuses what the screen still allows.
        user.walletMoney = new BigDecimal("30.00");
        // 50 is within what the screen last saw, so the request goes out. The server answers 余额不足,
        // and the button being enabled again is the sign the reply came back.
        type(tixian, R.id.tixianMoneyInput, "50");
        click(tixian, R.id.btnFl);
        waitFor(() -> button.isEnabled());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the screen open, the balance at 30.00 and no wallet entry.
        assertFalse(tixian.isFinishing());
        assertEquals(new BigDecimal("30.00"), user.walletMoney);
        assertTrue(WalletEndpoints.entries(user).isEmpty());
    }

    @Test
    public void bindingAPhoneKeepsItOnTheServerAndTheUser() {
        User user = TestSupport.logIn(PHONE, "secret123", "0.00");
        String newPhone = "13900001111";
        Activity activity = open(WalletBindPhoneActivity.class, "bind_phone", "绑定手机号");

        type(activity, R.id.register_step1_phone, newPhone);
        tap(activity.findViewById(R.id.register_step1_sendagain));
        // Sending makes the server create an SMS code for the new phone; the test reads it back
        // and types it in.
        waitFor(() -> StandInServer.smsCodeFor(newPhone) != null);
        type(activity, R.id.register_step1_code, StandInServer.smsCodeFor(newPhone));
        type(activity, R.id.register_step1_psd, "newpass123");
        tap(activity.findViewById(R.id.register_step1_next));
        waitFor(activity::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding keeps the same server user, now found by the new phone, with the password typed
        // on this screen. The local user also reports the bound phone.
        assertSame(user, StandInServer.store().userByPhone(newPhone));
        assertEquals("newpass123", user.password);
        assertTrue(LoginManager.getMyUserFromLocal().hasBindPhone());
        assertEquals(newPhone, LoginManager.getMyUserFromLocal().getPhone());
        assertNotNull(user.token);
    }
}
