package com.garrorix.yiqihong.send;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.send.SendSteps.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.SendLuckyHbActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** SendLuckyHbActivity (SendLuckHbFragment): a lucky-draw packet with its goods, paid by WeChat, Alipay or the wallet. */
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendLuckyHbActivity.class)
                .putExtra(BaseFragment.nextTitleTag, "抽奖商品");
        Activity send = launch(SendLuckyHbActivity.class, intent);
        type(send, R.id.hbTitleInput, "抽手机");
        type(send, R.id.contentInput, "参与抽奖");
        SendSteps.pickPicture(send);
        type(send, R.id.buyMoneyInput, "99");
        type(send, R.id.discountMoneyInput, "59");
        type(send, R.id.luckNumerInput, "3");
        type(send, R.id.moneyInput, "10");
        type(send, R.id.numberInput, "5");
        SendSteps.choosePlace(send, R.id.threeKilLL);
        assertEquals("三公里", text(send, R.id.rangTxt));
        assertTrue(send.findViewById(R.id.btnFl).isEnabled());

        pay(send, R.id.weixinLL);
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        pay(send, R.id.zhifubaoLL);
        waitFor(() -> StandInServer.store().packets().size() == 2);
        List<Packet> packets = StandInServer.store().packets();
        assertEquals("WECHAT", packets.get(0).payType);
        assertEquals("ALI", packets.get(1).payType);
        for (Packet packet : packets) {
            assertFalse(packet.paid);
            assertEquals(Packet.LUCKY_DRAW, packet.type);
            assertEquals("99", packet.salePrice.toPlainString());
            assertEquals(3, packet.totalTurnNum);
        }
        assertFalse(send.isFinishing());

        pay(send, R.id.walletLL);
        waitFor(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Packet paid = StandInServer.store().packets().get(2);
        assertTrue(paid.paid);
        assertEquals("BANLANCE", paid.payType);
        assertEquals(1, paid.images.size());
        assertEquals("90.00", me.walletMoney.toPlainString());
    }
}
