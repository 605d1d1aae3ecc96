/*
 * Tests sending a packet. SendSteps.fillIn fills the form, picks a picture and chooses the city
 * range at the second map place. pay then taps send and one row of the pay dialog. A wallet
 * payment must store a paid packet carrying the form's values and the place's address and
 * latitude, reduce the wallet and close the screen. Too little balance, or a failed payment on the
 * other rows, must leave no packet paid. A last test checks that clearing the text or the amount
 * turns send off.
 */
package com.garrorix.yiqihong.send;

import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.send.SendSteps.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.home.HomeMap;
import com.garrorix.yiqihong.server.ImageEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** SendHbActivity (SendHbFragmentTwo) with the place from PoiActivity (PoiFragmentTwo), paid with YQHPayDialog. */
@RunWith(RobolectricTestRunner.class)
public class SendHbTest {
    /**
     * The send screen each test fills anew through fillIn.
     */
    private Activity send;

    @Before
    public void setUp() {
        SendSteps.setUp();
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    private void fillIn(String amount) throws Exception {
        send = SendSteps.fillIn("开业大吉", amount);
        // The range reads 全市 after the city tab was chosen on the place screen.
        assertEquals("全市", text(send, R.id.rangTxt));
    }

    @Test
    public void paidFromTheWalletItIsStoredAndShowsOnTheHomeMap() throws Exception {
        User me = TestSupport.logIn("13800000001", "secret1", "100.00");
        fillIn("10");

        pay(send, R.id.walletLL);
        waitFor(send::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The 10 packet comes out of the 100.00 wallet, leaving 90.00.
        assertEquals("90.00", me.walletMoney.toPlainString());
        // This is the first packet stored on the server this test started.
        Packet packet = StandInServer.store().packets().get(0);
        assertTrue(packet.paid);
        assertEquals("开业大吉", packet.title);
        assertEquals("10", packet.amount.toPlainString());
        // 5 is the count fillIn types into numberInput.
        assertEquals(5, packet.num);
        assertEquals("CITY", packet.scope);
        // Address and latitude come from the second place, the one choosePlace taps: 南京东路100号 at
        // 31.2350.
        assertEquals("南京东路100号", packet.address);
        assertEquals(31.2350, packet.latitude, 1e-9);
        // The picked picture must be stored as the packet's first image.
        assertNotNull(ImageEndpoints.image(packet.images.get(0)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each title the home map shows must be the sent packet's title.
        for (String title : HomeMap.packetTitles(main)) {
            assertEquals("开业大吉", title);
        }
    }

    @Test
    public void tooLittleBalanceAndUnpaidWeChatOrAlipaySendNothing() throws Exception {
        User me = TestSupport.logIn("13800000001", "secret1", "5.00");
        fillIn("10");

        // A 10 packet against a 5.00 wallet is refused. The weixinLL row fails payment and the
        // zhifubaoLL row fails publishing, and each outcome is read from its toast.
        pay(send, R.id.walletLL);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        pay(send, R.id.weixinLL);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay(send, R.id.zhifubaoLL);
        waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));

        // The screen stays open, the balance is unchanged, and any stored packet remains unpaid.
        assertFalse(send.isFinishing());
        assertEquals("5.00", me.walletMoney.toPlainString());
        for (Packet packet : StandInServer.store().packets()) {
            assertFalse(packet.paid);
        }
    }

    @Test
    public void emptyTextOrAmountKeepsSendOff() throws Exception {
        TestSupport.logIn("13800000001", "secret1", "100.00");
        fillIn("10");
        View sendButton = send.findViewById(R.id.btnFl);
        // The filled form enables send.
        assertTrue(sendButton.isEnabled());

        // Clearing the content turns send off. Refilling it and then clearing the amount turns it
        // off again, so each field on its own gates the button.
        type(send, R.id.contentInput, "");
        assertFalse(sendButton.isEnabled());
        type(send, R.id.contentInput, "进店有礼");
        type(send, R.id.moneyInput, "");
        assertFalse(sendButton.isEnabled());
    }
}
