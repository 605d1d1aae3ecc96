/*
 * Covers buying a membership on BuyMemberActivity and what it changes on the User objects held by
 * StandInServer: level, wallet balance, unpaid orders and the inviter's reward. Each test starts
 * the server and logs in "me" with a 300.00 wallet. payFor opens the buy screen, waits for the
 * server's prices, and taps a card and the buy button. pay then chooses a payment way in the
 * latest dialog and confirms it. In these tests only the wallet way changes a level; WeChat stops
 * at a not-installed toast, and Alipay leaves an unpaid order.
 */
package com.garrorix.yiqihong.members;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.openNext;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.BabyEndpoints;
import com.garrorix.yiqihong.server.MemberEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.RequestIncomeActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.UpgradeMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Buying a membership on BuyMemberActivity at the server's prices, and the member state after. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    /**
     * This is the logged-in user's server-side record, kept so tests can read and set its level
     * and walletMoney directly.
     */
    private User me;

    @Before
    public void setUp() {
        StandInServer.start();
        // A 300.00 wallet covers one 298.0 membership (leaving 2.00) or one 9.9 trial (leaving
        // 290.10).
        me = TestSupport.logIn("13800000001", "pw123456", "300.00");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The buy screen with the server's prices shown, the card tapped, and the pay dialog open. */
    private BuyMemberActivity payFor(int card) {
        BuyMemberActivity buy = open(BuyMemberActivity.class, "", "成为会员");
        // the cards' prices (getVipPrice) and the rights that a card's tap shows (getVipPrice3) answer apart
        settle(() -> text(buy, R.id.memberPriceTxt).equals("298.0元/一年") && !text(buy, R.id.explainTxt).isEmpty());
        // The trial price is read only after the wait, since both cards' prices come from the same
        // getVipPrice answer.
        assertEquals("9.9元/7天", text(buy, R.id.testMemberPriceTxt));
        // The card must be tapped before the buy button, so that the total and the dialog belong
        // to that card.
        click(buy.findViewById(card));
        click(buy.findViewById(R.id.buyMemberTxt));
        // The pay dialog is left open, so a call to pay must follow.
        return buy;
    }

    private static void pay(int way) {
        // This takes the most recently shown dialog, so it must follow the click that opened the
        // pay dialog with no other dialog in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The payment way is a view id inside the dialog (walletLL, weixinLL or zhifubaoLL), and
        // it is selected before sureTxt confirms.
        click(dialog.findViewById(way));
        click(dialog.findViewById(R.id.sureTxt));
    }

    @Test
    public void aMembershipPaidFromTheWalletMakesMeAMemberAndPaysMyInviter() {
        User inviter = StandInServer.addUser("13800000002", "pw123456", "老王", "0");
        inviter.level = "VIP";
        // "me" becomes the inviter's direct invitee, which earns the inviter the 100.0 shown in
        // friend_money_tv.
        BabyEndpoints.invite(inviter, me);
        BuyMemberActivity buy = payFor(R.id.rlNormal);
        assertEquals("¥ 298.0", text(buy, R.id.totalPriceTxt));
        assertEquals("100.0元", text(buy, R.id.friend_money_tv));
        pay(R.id.walletLL);
        // A finishing buy screen signals a completed purchase; the failing ways in the next test
        // leave their screens open.
        settle(buy::isFinishing);

        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("VIP", me.level);
        // BigDecimal.equals also compares scale, so the balance is brought to two places before
        // being compared with 2.00 (300.00 − 298 = 2.00).
        assertEquals(new BigDecimal("2.00"), me.walletMoney.setScale(2));
        // The inviter started at "0" and receives exactly the 100 the buy screen promised.
        assertEquals(new BigDecimal("100"), inviter.walletMoney);
        assertEquals("VIP", MyApp.getInstance().loginManager.getMyUserFromLocal().level);
        Activity income = open(RequestIncomeActivity.class, "", "邀请收益");
        // After the purchase the income page shows the member layout instead of the plain-user
        // one.
        assertEquals(View.VISIBLE, income.findViewById(R.id.normalMemberll).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.llNormalUser).getVisibility());
    }

    @Test
    public void weChatAlipayOrAShortWalletLeaveMeANonMember() {
        // Three failures run in sequence, each on a new buy screen, because a failed payment
        // leaves its screen open.
        BuyMemberActivity weChat = payFor(R.id.rlNormal);
        pay(R.id.weixinLL);
        settle(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        BuyMemberActivity alipay = payFor(R.id.rlNormal);
        pay(R.id.zhifubaoLL);
        // Two unpaid orders exist, the WeChat attempt's first and the Alipay one second, which is
        // why get(1) is ALI below.
        settle(() -> MemberEndpoints.get().unpaidOrders().size() == 2);
        // The wallet is lowered below 298.0 directly on the server's User, so the wallet way is
        // refused with 余额不足.
        me.walletMoney = new BigDecimal("100.00");
        BuyMemberActivity wallet = payFor(R.id.rlNormal);
        pay(R.id.walletLL);
        settle(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(weChat.isFinishing() || alipay.isFinishing() || wallet.isFinishing());
        assertEquals("NORMAL", me.level);
        // A refused wallet payment takes nothing: the balance stays 100.00.
        assertEquals(new BigDecimal("100.00"), me.walletMoney);
        assertEquals("ALI", MemberEndpoints.get().unpaidOrders().get(1).payType);
    }

    @Test
    public void aTrialLastsSevenDaysOnceAndLeadsToTheUpgradeByEachWay() {
        BuyMemberActivity buy = payFor(R.id.rlTest);
        assertEquals("¥ 9.9/7天", text(buy, R.id.totalPriceTxt));
        pay(R.id.walletLL);
        settle(buy::isFinishing);
        assertEquals("TVIP", me.level);
        // 300.00 − 9.9 leaves 290.10.
        assertEquals(new BigDecimal("290.10"), me.walletMoney);

        Activity income = open(RequestIncomeActivity.class, "", "邀请收益");
        assertEquals(View.VISIBLE, income.findViewById(R.id.testMemberLL).getVisibility());
        assertEquals("7天后到期", text(income, R.id.testVipEndTimeTxt));
        // For a TVIP, memberTip leads to UpgradeMemberActivity rather than upgrading in place.
        click(income.findViewById(R.id.memberTip));
        UpgradeMemberActivity upgrade = openNext(income, UpgradeMemberActivity.class);
        // The same three ways are tried on the one upgrade screen; each tap on commitTxt opens a
        // new pay dialog.
        click(upgrade.findViewById(R.id.commitTxt));
        pay(R.id.weixinLL);
        settle(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        click(upgrade.findViewById(R.id.commitTxt));
        pay(R.id.zhifubaoLL);
        settle(() -> MemberEndpoints.get().unpaidOrders().size() == 2);
        assertEquals("TVIP", me.level);
        // Exactly 298.00 is set so the wallet upgrade leaves zero; this shows the upgrade costs
        // the full 298 with nothing taken off for the trial.
        me.walletMoney = new BigDecimal("298.00");
        click(upgrade.findViewById(R.id.commitTxt));
        pay(R.id.walletLL);
        settle(upgrade::isFinishing);
        assertEquals("开通会员成功", ShadowToast.getTextOfLatestToast());
        assertEquals("VIP", me.level);
        // signum is used instead of equals, so the scale of the zero does not matter.
        assertEquals(0, me.walletMoney.signum());

        // A second trial is refused even after upgrading, with the one-chance-per-person toast,
        // and the buy screen stays open.
        BuyMemberActivity again = payFor(R.id.rlTest);
        pay(R.id.walletLL);
        settle(() -> "体验会员每人仅有一次机会".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
