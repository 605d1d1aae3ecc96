/*
 * Follows a buyer through a lucky-draw packet. Another user publishes the packet, the buyer opens
 * its page, taps through to LuckyPayActivity, raises the number of draws and pays from the wallet.
 * SendSteps sets up and clears the shared state around each test. The result is read back from
 * LuckyEndpoints and from the buyer's wallet balance.
 */
package com.garrorix.yiqihong.hongbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.send.SendSteps;
import com.garrorix.yiqihong.server.LuckyEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyPayActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.Duration;

/** A lucky-draw packet's page (opened from the lucky hall) and joining its draw from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class LuckyPacketTest {

    @Before
    public void setUp() {
        SendSteps.setUp();
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    /**
     * Works like TestSupport.settle, but the looper's clock runs 300 ms a round instead of 100, so
     * longer delayed posts are reached in fewer rounds.
     */
    private static void settle(java.util.function.BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void thePageShowsTheDrawAndJoinsIt() throws Exception {
        // The publisher is logged in for publishLucky, and the second logIn then switches the
        // app's session to the buyer.
        TestSupport.logIn("13900000002", "secret2", "10.00");
        Packet packet = SendSteps.publishLucky("抽手机", "3", "2"); // two turns of three draws
        User me = TestSupport.logIn("13800000001", "secret1", "50.00");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyHongBaoDetailActivity.class);
        intent.putExtra(BaseFragment.transmitTag, "{\"redpackId\":\"" + packet.id + "\"}");
        Activity page = Robolectric.buildActivity(LuckyHongBaoDetailActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.titleTxt);
        settle(() -> "抽手机".equals(title.getText().toString()));
        assertEquals("原价¥ 99元", ((TextView) page.findViewById(R.id.salePriceTxt)).getText().toString());

        // tap waits past NoFastClickUtils' 500 ms window, so this tap is not dropped.
        TestSupport.tap(page.findViewById(R.id.payMoneyLL));
        Intent payIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(LuckyPayActivity.class.getName(), payIntent.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(LuckyPayActivity.class, payIntent).setup().get();
        // The condition is already true, yet one 300 ms round still runs, so the pay screen's
        // first answers are handled before the add button is read.
        settle(() -> true);
        View add = pay.findViewById(R.id.addTxt);
        // There are at most five taps, and the loop stops early once add is disabled; the count
        // must end at 3.
        for (int i = 0; i < 5 && add.isEnabled(); i++) {
            TestSupport.click(add);
        }
        assertEquals("3", ((EditText) pay.findViewById(R.id.numberTxt)).getText().toString());
        // performClick skips the looper here, and the settle that follows runs it.
        pay.findViewById(R.id.walletLL).performClick();
        settle(() -> true);
        pay.findViewById(R.id.btnFl).performClick();
        settle(pay::isFinishing);

        assertEquals(2, LuckyEndpoints.get().entriesOf(me).get(0).draw.currentTurnNum);
        // The buyer's 50.00 balance, less 3.00 for the three draws, leaves 47.00.
        assertEquals(new BigDecimal("47.00"), me.walletMoney);
    }
}
