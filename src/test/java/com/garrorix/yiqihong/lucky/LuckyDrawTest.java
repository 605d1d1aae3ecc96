/*
 * Exercises the lucky draw flow under Robolectric. An owner publishes a lucky packet through
 * SendSteps, and a second user logs in and buys draws on LuckyPayActivity. The tests then check
 * the hall, the draw's detail page, my draws, likes, blocking and the shipping and receipt of a
 * prize. Helpers carry the repeated steps: published and logIn set the current user, and buy pays
 * from the wallet with the JSON that joinInfo builds. page and fromMyDraws open the detail page
 * the two ways the app does and wait for its title. Order matters: published runs before logIn,
 * because the latest login is the current user, and logInAgain switches back to the owner.
 */
package com.garrorix.yiqihong.lucky;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.inDialog;
import static com.garrorix.yiqihong.TestSupport.layOut;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.rowWithText;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.texts;
import static com.garrorix.yiqihong.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.lucky.JoinDrawBean;
import com.garrorix.yiqihong.send.SendSteps;
import com.garrorix.yiqihong.server.LuckyEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.ProfileEndpoints;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyHallActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyPayActivity;
import com.garrorix.yiqihong.ui.activity.lucky.MyLuckyActivity;
import com.garrorix.yiqihong.ui.activity.MessageActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.dialog.DialogSureCancel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The lucky hall, joining a draw on the pay screen, and my draws. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {
    /**
     * Set by logIn. It is the user who joins draws and whose entries, wallet and likes the tests
     * check.
     */
    private User me;
    /** The owner's lucky packet: three draws of 1 yuan, one turn. */
    private Packet packet;

    @Before
    public void setUp() {
        SendSteps.setUp();
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    /** The owner logs in and publishes 蓝牙耳机 from the wallet. */
    private void published() throws Exception {
        // The owner's wallet starts at 20.00, and the publish is paid from it.
        TestSupport.logIn("13800000002", "pw123456", "20.00");
        packet = SendSteps.publishLucky("蓝牙耳机", "3", "1");
    }

    private void logIn() {
        // The joining user always starts with 50.00. Buying three draws at 1.00 therefore leaves
        // 47.00, and an unpaid attempt leaves the full 50.00.
        me = TestSupport.logIn("13800000001", "pw123456", "50.00");
    }

    @Test
    public void hallListsTheOpenDrawsAndOpensOne() throws Exception {
        published();
        // A second draw by the same owner with a single draw, published while the owner is still
        // the current user.
        Packet bike = SendSteps.publishLucky("自行车", "1", "1");
        logIn();
        // Buying its one draw uses it up, so the hall must not list 自行车 while it still lists 蓝牙耳机.
        buy(bike, 1); // its only draw: it is over
        LuckyHallActivity hall = open(LuckyHallActivity.class, "", "抽奖大厅");
        RecyclerView list = hall.findViewById(R.id.recycler_view);
        settle(() -> texts(list).contains("蓝牙耳机"));
        // None of the first packet's three draws are bought, so its row offers all three.
        assertTrue(texts(list).contains("剩余3次可参与"));
        assertFalse(texts(list).contains("自行车"));

        click(list.getLayoutManager().findViewByPosition(1));
        // The row's click starts the detail page. Its extra is JSON whose redpackId must be the
        // first packet's id, which ties the clicked row to 蓝牙耳机.
        Intent detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(LuckyHongBaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(packet.id),
                JSONObject.parseObject(detail.getStringExtra(BaseFragment.transmitTag)).getString("redpackId"));
    }

    @Test
    public void aNormalUserIsAskedToBecomeAMemberToPublishADraw() {
        // Only logIn runs, so the current user is the plain joining user. The hall answers the
        // publish tap with a sure/cancel dialog titled 抱歉, whose sure button starts
        // BuyMemberActivity.
        logIn();
        LuckyHallActivity hall = open(LuckyHallActivity.class, "", "抽奖大厅");
        click(hall.findViewById(R.id.sendLuckyTxt));
        DialogSureCancel dialog = (DialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("抱歉", dialog.getTitleView().getText().toString());
        click(dialog.getSureView());
        assertEquals(BuyMemberActivity.class.getName(),
                shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDrawPaidFromTheWalletIsStoredAndShowsInMyDraws() throws Exception {
        published();
        logIn();
        // Three draws at joinInfo's 1.00 each: 50.00 − 3 × 1.00 = 47.00 stays in the wallet, and
        // one entry with drawNum 3 is stored for me.
        buy(packet, 3);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        assertEquals(1, LuckyEndpoints.get().entriesOf(me).size());
        assertEquals(3, LuckyEndpoints.get().entriesOf(me).get(0).drawNum);
        assertEquals(new BigDecimal("47.00"), me.walletMoney);

        MyLuckyActivity mine = open(MyLuckyActivity.class, "", "我的抽奖");
        settle(() -> texts(mine.findViewById(R.id.viewpager)).contains("我已参与3次"));
        // the only entrant of a full turn wins it
        assertTrue(texts(mine.findViewById(R.id.viewpager)).contains("已中奖"));
    }

    @Test
    public void aDrawNotPaidByWeChatOrAlipayIsNotStored() throws Exception {
        published();
        logIn();
        LuckyPayActivity weChat = open(LuckyPayActivity.class, joinInfo(packet), "确认支付");
        // Choosing WeChat ends in the not-installed toast. Choosing Alipay only closes the pay
        // screen. Neither pays, so both orders stay unpaid, no entry is stored and the wallet
        // keeps 50.00.
        click(weChat.findViewById(R.id.weixinLL));
        click(weChat.findViewById(R.id.btnFl));
        settle(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        LuckyPayActivity alipay = open(LuckyPayActivity.class, joinInfo(packet), "确认支付");
        click(alipay.findViewById(R.id.zhifubaoLL));
        click(alipay.findViewById(R.id.btnFl));
        settle(alipay::isFinishing);

        assertEquals(2, LuckyEndpoints.get().unpaidOrders().size());
        assertTrue(LuckyEndpoints.get().entriesOf(me).isEmpty());
        assertEquals(new BigDecimal("50.00"), me.walletMoney);
        MyLuckyActivity mine = open(MyLuckyActivity.class, "", "我的抽奖");
        RecyclerView joined = mine.findViewById(R.id.viewpager).findViewById(R.id.recycler_view);
        // My joined list then holds one item while its adapter data is empty, so the single item
        // is the empty view.
        settle(() -> joined.getAdapter().getItemCount() == 1);
        assertTrue(((BaseQuickAdapter) joined.getAdapter()).getData().isEmpty()); // the empty view
    }

    @Test
    public void aDrawsLikeCountsAndUncountsAndTellsItsOwner() throws Exception {
        published();
        logIn();
        Activity page = page(packet);
        // The receipt button is hidden on a draw this user never joined.
        assertEquals(View.GONE, page.findViewById(R.id.sureReceived).getVisibility());
        // another user's page: the plain winners' list, 关注, and no comment row without comments
        assertTrue(page.findViewById(R.id.luckUserRecyclerView).isShown());
        assertFalse(page.findViewById(R.id.businessLuckyNameRecyclerView).isShown());
        assertTrue(page.findViewById(R.id.isFollowTxt).isShown());
        assertEquals("关注", text(page, R.id.isFollowTxt));
        assertFalse(page.findViewById(R.id.haveJoinNumTxt).isShown()); // never joined
        assertFalse(page.findViewById(R.id.commentTxt).isShown());
        tap(page.findViewById(R.id.hbLikeLL));
        // Each tap on the like row toggles it. The count goes from 0 to 1 with my id in likedBy,
        // then back to 0 with likedBy empty.
        settle(() -> "1".equals(text(page, R.id.hbLikeNumTxt)));
        assertTrue(packet.likedBy.contains(me.userId));
        tap(page.findViewById(R.id.hbLikeLL));
        settle(() -> "0".equals(text(page, R.id.hbLikeNumTxt)));
        assertTrue(packet.likedBy.isEmpty());

        // Back as the owner, the like still appears in the messages' like/collect list, even
        // though it was undone.
        TestSupport.logInAgain("13800000002", "pw123456");
        MessageActivity messages = open(MessageActivity.class, "0", "消息");
        tap(messages.findViewById(R.id.likeOrCollectRl));
        settle(() -> texts(messages.findViewById(R.id.recycler_view)).contains("赞了你的红包"));
    }

    @Test
    public void blockingTheOwnerFromTheMenuShowsTheServersMessage() throws Exception {
        published();
        logIn();
        Activity page = page(packet);
        tap(page.findViewById(R.id.fm_hb_detail_right_btn));
        // The right button opens a popup window, whose content is laid out by hand so the 拉黑 text
        // can be found. The tap goes to that text's parent view.
        View menu = layOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        tap((View) withText(menu, "拉黑").getParent());
        // The test waits for the toast carrying the server's message. The block is then checked in
        // ProfileEndpoints as me blocking the packet's sender.
        settle(() -> "已将用户0002拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ProfileEndpoints.current().hasBlocked(me, packet.sender));
    }

    @Test
    public void theOwnerSeesADrawnTurnsWinnerAndSendsThePrize() throws Exception {
        published();
        logIn();
        buy(packet, 3); // the only entrant of the turn wins it
        TestSupport.logInAgain("13800000002", "pw123456");
        Activity page = page(packet);
        RecyclerView winners = page.findViewById(R.id.businessLuckyNameRecyclerView);
        // On the owner's own page, winners are listed in businessLuckyNameRecyclerView and the
        // receipt button stays hidden. Confirming shipment through the dialog's 确定 turns the row
        // to 已发货.
        settle(() -> texts(winners).contains(me.nickName));
        assertEquals(View.GONE, page.findViewById(R.id.sureReceived).getVisibility());
        tap(withText(winners, "确认发货"));
        tap(inDialog(ShadowDialog.getLatestDialog(), "确定"));
        settle(() -> texts(winners).contains("已发货"));

        // A freshly opened page shows 已发货 too, so the shipment is stored and not only shown.
        RecyclerView again = page(packet).findViewById(R.id.businessLuckyNameRecyclerView);
        settle(() -> texts(again).contains("已发货"));
    }

    @Test
    public void aWinnerConfirmsReceiptFromMyDrawsAndTheOwnerSeesItReceived() throws Exception {
        published();
        logIn();
        buy(packet, 3); // the only entrant of the turn wins it
        Activity page = fromMyDraws();
        // As the winner coming from my draws, the page shows the receipt button and 参与3次. After
        // confirming through the dialog, the button hides and the plain winners list shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.sureReceived).getVisibility());
        assertTrue(page.findViewById(R.id.haveJoinNumTxt).isShown());
        assertEquals("参与3次", text(page, R.id.haveJoinNumTxt));
        tap(page.findViewById(R.id.sureReceived));
        tap(inDialog(ShadowDialog.getLatestDialog(), "确定"));
        settle(() -> page.findViewById(R.id.sureReceived).getVisibility() == View.GONE);
        assertTrue(page.findViewById(R.id.luckUserRecyclerView).isShown());
        // Reopening the page from my draws keeps the button hidden, so the receipt is stored.
        assertEquals(View.GONE, fromMyDraws().findViewById(R.id.sureReceived).getVisibility());

        TestSupport.logInAgain("13800000002", "pw123456");
        Activity own = page(packet);
        RecyclerView winners = own.findViewById(R.id.businessLuckyNameRecyclerView);
        // The owner's row shows 已收货 alongside 确认发货. The owner's page hides the plain winners list
        // and the follow button.
        settle(() -> texts(winners).contains("已收货"));
        assertTrue(texts(winners).contains("确认发货"));
        assertFalse(own.findViewById(R.id.luckUserRecyclerView).isShown());
        assertFalse(own.findViewById(R.id.isFollowTxt).isShown());
    }

    @Test
    public void eachOpeningOfADrawsPageCountsARead() throws Exception {
        published();
        logIn();
        List<Integer> shown = new ArrayList<>();
        // Three visits each open the page and wait until browseCount equals the visit number, so
        // every opening adds exactly one read.
        for (int visit = 1; visit <= 3; visit++) {
            Activity page = page(packet);
            int reads = visit;
            settle(() -> packet.browseCount == reads);
            // The page's read count is taken without its 次阅读 suffix and parsed as an integer.
            shown.add(Integer.valueOf(text(page, R.id.appBrowseNumTxt).replace("次阅读", "")));
        }
        // a visit shows the reads before its own (or with it, when its read is answered first)
        assertTrue(shown.toString(), shown.get(0) <= shown.get(1) && shown.get(1) <= shown.get(2) && shown.get(0) < shown.get(2));
    }

    /** The draw's page as 我的抽奖 › 我参与的 opens its row, once it shows the draw. */
    private Activity fromMyDraws() {
        // The joined list is the recycler view inside the pager. The test waits for it to show a
        // won draw before clicking that row.
        MyLuckyActivity mine = open(MyLuckyActivity.class, "", "我的抽奖");
        RecyclerView joined = mine.findViewById(R.id.viewpager).findViewById(R.id.recycler_view);
        settle(() -> texts(joined).contains("已中奖"));
        click(rowWithText(joined, "已中奖"));
        // The row's click starts the detail page; openNext yields that started activity, which is
        // awaited until it shows the packet's title.
        Activity page = TestSupport.openNext(mine, LuckyHongBaoDetailActivity.class);
        settle(() -> packet.title.equals(text(page, R.id.titleTxt)));
        return page;
    }

    /** The draw's page as the lucky hall opens it, once it shows the draw. */
    private static Activity page(Packet packet) {
        // Opens the page with the same JSON extra the hall sends, carrying only redpackId, then
        // waits until the title matches the packet's.
        Activity page = open(LuckyHongBaoDetailActivity.class, "{\"redpackId\":\"" + packet.id + "\"}", "");
        settle(() -> packet.title.equals(text(page, R.id.titleTxt)));
        return page;
    }

    /** Buys draws of the packet on the pay screen, from the wallet. */
    private static void buy(Packet packet, int draws) {
        // The count typed into numberTxt decides how many draws are bought.
        LuckyPayActivity pay = open(LuckyPayActivity.class, joinInfo(packet), "确认支付");
        ((EditText) pay.findViewById(R.id.numberTxt)).setText(String.valueOf(draws));
        click(pay.findViewById(R.id.walletLL));
        click(pay.findViewById(R.id.btnFl));
        // Pays from the wallet, then waits until the pay screen finishes; tests treat that as the
        // purchase having been answered.
        settle(pay::isFinishing);
    }

    /** What the lucky packet's detail page hands the pay screen (all its draws left). */
    private static String joinInfo(Packet packet) {
        JoinDrawBean bean = new JoinDrawBean();
        bean.redpackId = packet.id;
        bean.drawPrice = "1.00";
        // maxNum is discountPrice truncated to an int, used as the draws left. drawPrice is fixed
        // at 1.00, the draw price the wallet arithmetic above relies on.
        bean.maxNum = packet.discountPrice.intValue();
        return JSONObject.toJSONString(bean);
    }
}
