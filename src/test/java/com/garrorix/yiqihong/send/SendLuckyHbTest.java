/*
 * Runs the lucky-draw send screen through all three payment routes against StandInServer, then
 * checks that the paid draw is listed in the lucky hall and under my published draws. SendSteps
 * owns setup and teardown. The order matters: WeChat and Alipay are tried first and leave unpaid
 * orders at store indices 0 and 1, so the wallet order lands at index 2.
 */
package com.garrorix.yiqihong.send;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.texts;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.send.SendSteps.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyHallActivity;
import com.garrorix.yiqihong.ui.activity.lucky.MyLuckyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * SendLuckyHbActivity (SendLuckHbFragment): a lucky-draw packet with its goods, paid by WeChat,
 * Alipay or the wallet; the paid one is a draw in the lucky hall and my published draws.
 */
@RunWith(RobolectricTestRunner.class)
public class SendLuckyHbTest {

    @Before
    public void setUp() {
        SendSteps.setUp();
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    @Test
    public void weChatAndAlipayOrdersStayUnpaidAndTheWalletPublishes() throws Exception {
        User me = TestSupport.logIn("13800000001", "secret1", "100.00");
        Activity send = SendSteps.fillInLucky("抽手机", "59", "3");
        assertEquals("三公里", text(send, R.id.rangTxt));
        assertTrue(send.findViewById(R.id.btnFl).isEnabled());

        // WeChat cannot be opened on the test device, so this step ends at the not-installed
        // toast.
        pay(send, R.id.weixinLL);
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        pay(send, R.id.zhifubaoLL);
        // Both the WeChat and the Alipay attempts store an order, so the test waits for exactly
        // two packets before reading them.
        waitFor(() -> StandInServer.store().packets().size() == 2);
        List<Packet> packets = StandInServer.store().packets();
        assertEquals("WECHAT", packets.get(0).payType);
        assertEquals("ALI", packets.get(1).payType);
        for (Packet packet : packets) {
            assertFalse(packet.paid);
            assertEquals(Packet.LUCKY_DRAW, packet.type);
            assertEquals("99", packet.salePrice.toPlainString());
            assertEquals(3, packet.totalTurnNum);
            assertEquals(1, packet.images.size());
        }
        // Neither order was paid, so the screen must still be open.
        assertFalse(send.isFinishing());

        // The wallet route is the only one that completes. Finishing the screen is the signal that
        // payment went through.
        pay(send, R.id.walletLL);
        waitFor(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Index 2, because the two unpaid orders were stored before this one.
        Packet paid = StandInServer.store().packets().get(2);
        assertTrue(paid.paid);
        assertEquals("BANLANCE", paid.payType);
        assertEquals(1, paid.images.size());
        // The account started with 100.00, so the wallet payment took 10.00.
        assertEquals("90.00", me.walletMoney.toPlainString());

        // a draw costs 1 yuan: a turn has 59
        LuckyHallActivity hall = open(LuckyHallActivity.class, "", "抽奖大厅");
        settle(() -> texts(hall.findViewById(R.id.recycler_view)).contains("抽手机"));
        // All 59 turns are still open, because nobody has drawn yet.
        assertTrue(texts(hall.findViewById(R.id.recycler_view)).contains("剩余59次可参与"));
        MyLuckyActivity mine = open(MyLuckyActivity.class, "", "我的抽奖");
        click(mine, R.id.publishLuckyTxt);
        settle(() -> texts(mine.findViewById(R.id.viewpager)).contains("抽手机"));
    }
}
