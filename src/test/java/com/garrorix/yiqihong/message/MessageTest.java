/*
 * Tests the message centre: its notice, comment and like counters, its newest-news row, and the
 * lists each counter opens, whose rows start the screen the message is about. SendSteps.setUp and
 * tearDown frame each test, and setUp adds a second user and logs the first in with 10.00 in the
 * wallet. Events are produced through the real screens: a withdrawal in TixianActivity, and
 * comments, a reply and a like on a packet's detail page, with logInAgain switching accounts. Only
 * then is MessageActivity opened through open() and read with shownText and row.
 */
package com.garrorix.yiqihong.message;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.logInAgain;
import static com.garrorix.yiqihong.TestSupport.rowWithText;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.send.SendSteps;
import com.garrorix.yiqihong.server.MessageEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MessageActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.TixianActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * MessageActivity: the counts, the news, and the messages the server sends when something
 * happens to the user's things, which open the screen they are about.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private User me;
    private User her;
    /**
     * Holds the screen from the last open() call; row and the one-argument shownText read it, so
     * open() must run before either is used.
     */
    private MessageActivity screen;

    @Before
    public void setUp() {
        SendSteps.setUp();
        her = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        me = TestSupport.logIn("13900000001", "secret1", "10.00");
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    private void open() {
        screen = TestSupport.open(MessageActivity.class, "0", "消息");
    }

    private String shownText(int id) {
        return shownText(screen.getWindow().getDecorView(), id);
    }

    /** The text of the view of that id under root, or "" while it is hidden. */
    private static String shownText(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * Returns null while the list is absent or the position has no bound holder yet, which lets
     * settle poll until the row exists.
     */
    private View row(int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void aWithdrawalIsANoticeCountedThatOpensTheWallet() {
        Activity tixian = TestSupport.open(TixianActivity.class, "", "提现");
        // Waiting on the hint ensures the screen has its minimum before typing; 10 meets that
        // minimum and spends the whole 10.00 balance set in setUp.
        waitFor(() -> "最小提现金额为10元".equals(((EditText) tixian.findViewById(R.id.tixianMoneyInput)).getHint()));
        type(tixian, R.id.tixianMoneyInput, "10");
        click(tixian, R.id.btnFl);
        // The withdrawal screen finishing marks the request as done, so the notice exists before
        // the message screen is opened.
        waitFor(tixian::isFinishing);
        open();
        // One withdrawal yields one notice and no comment, hence "1" on the notice counter and ""
        // on the comment counter.
        settle(() -> "1".equals(shownText(R.id.noticeNumTxt)));
        assertEquals("", shownText(R.id.commentNumTxt));

        tap(screen.findViewById(R.id.broadcastLL));
        settle(() -> row(0) != null);
        assertEquals("提现成功", text(row(0), R.id.titleTxt));
        assertEquals("你提现的10.00元已到账", text(row(0), R.id.contentTxt));
        // Tapping the notice only records a started WalletActivity intent; the wallet is never
        // launched here.
        tap(row(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());

        // Coming back from the list re-reads the counters, and the notice counter is hidden now
        // that the notice has been viewed.
        screen.onBackPressed();
        settle(() -> "".equals(shownText(R.id.noticeNumTxt)));
    }

    /** The packet's page as a message opens it, once it shows the packet. */
    private static Activity page(Packet packet) {
        // The packet id goes in as JSON under redpackId, the same shape assertOpens parses out of
        // a message's intent.
        Activity page = TestSupport.open(HongbaoDetailActivity.class, "{\"redpackId\":\"" + packet.id + "\"}", "");
        // the title is in the list's header row, there once the list has laid it out
        waitFor(() -> page.findViewById(R.id.fm_hb_detail_ad_title) != null && packet.title.equals(text(page, R.id.fm_hb_detail_ad_title)));
        return page;
    }

    /** The page's foot, where a comment is written, scrolled into view. */
    private static View foot(Activity page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Scrolling to the last item makes the list bind its footer, and idle lets that layout
        // run; without both, the findViewById below can return null.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        return page.findViewById(R.id.foot_news_details_rate);
    }

    /** Taps where the page takes a comment (its foot, or a comment's row to reply) and says the text. */
    private static void say(View where, String text) {
        tap(where);
        // The latest dialog is taken to be the input dialog the tap opened, so no other dialog may
        // open in between.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText(text);
        click(input.findViewById(R.id.dialog_input_submit));
    }

    /** Taps the message's row: it opens the packet's page. */
    private void assertOpens(View row, Packet packet) {
        tap(row);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), next.getComponent().getClassName());
        ReadPacketBean bean = JSON.parseObject(next.getStringExtra(BaseFragment.transmitTag), ReadPacketBean.class);
        // The bean's redpackId is a String, hence the String.valueOf on the packet's id.
        assertEquals(String.valueOf(packet.id), bean.redpackId);
    }

    @Test
    public void aCommentALikeAndAReplyOnMyPacketEachShowInTheirListAndOpenIt() throws Exception {
        Packet packet = SendSteps.send("开业大吉");
        // The owner's own comment is the first of three. The second user replies to it and adds a
        // comment of her own, so only those two reach the owner, and with her like the counters
        // read comments 2 and likes 1.
        say(foot(page(packet)), "欢迎来店");
        waitFor(() -> packet.comments.size() == 1);

        // logInAgain switches the session to the second account, so the like and comments below
        // are hers.
        logInAgain(her.phone, her.password);
        Activity hers = page(packet);
        tap(hers.findViewById(R.id.fm_hb_detail_zan_layout));
        waitFor(() -> packet.likedBy.contains(her.userId));
        waitFor(() -> rowWithText(hers.findViewById(R.id.recycler_view), "欢迎来店") != null);
        // Tapping an existing comment's row makes the new text a reply to that comment, which
        // reaches its author as "回复了你的评论".
        say(rowWithText(hers.findViewById(R.id.recycler_view), "欢迎来店"), "谢谢");
        waitFor(() -> packet.comments.size() == 2);
        say(foot(hers), "好红包");
        waitFor(() -> packet.comments.size() == 3);

        logInAgain(me.phone, me.password);
        open();
        settle(() -> "2".equals(shownText(R.id.commentNumTxt)));
        assertEquals("1", shownText(R.id.collectNumTxt));
        tap(screen.findViewById(R.id.commentLL));
        // Waiting for row(1) ensures both rows are bound; the later top-level comment is listed
        // first and the reply second.
        settle(() -> row(1) != null);
        assertEquals("好红包", text(row(0), R.id.contentTxt));
        assertEquals("评论了你", text(row(0), R.id.commentTypeTxt));
        assertEquals("小红", text(row(0), R.id.titleTxt));
        assertEquals("回复用户0001:谢谢", text(row(1), R.id.contentTxt));
        assertEquals("回复了你的评论", text(row(1), R.id.commentTypeTxt));
        assertOpens(row(0), packet);
        assertOpens(row(1), packet);

        screen.onBackPressed();
        // Back on the counters, the like list holds the single like, whose row also opens the
        // packet.
        tap(screen.findViewById(R.id.likeOrCollectRl));
        settle(() -> row(0) != null);
        assertEquals("赞了你的红包", text(row(0), R.id.contentTxt));
        assertOpens(row(0), packet);
    }

    @Test
    public void theNewestNewsShowsUnreadAndIsReadFromItsList() {
        // The time is now, so both rows show "刚刚"; the returned News is kept to check the
        // server-side read state later.
        MessageEndpoints.News news = MessageEndpoints.current().addNews("", "今晚十点系统维护", System.currentTimeMillis());
        open();
        settle(() -> "今晚十点系统维护".equals(shownText(R.id.messageContent)));
        assertEquals("系统公告", shownText(R.id.messageName));
        settle(() -> "1".equals(shownText(R.id.unRedMessageTxt)));
        // The chat list's header repeats the notice row.
        View chats = screen.findViewById(R.id.rong_container);
        settle(() -> "1".equals(shownText(chats, R.id.unRedMessageTxt)));
        assertEquals("今晚十点系统维护", shownText(chats, R.id.messageContent));
        assertEquals("系统公告", shownText(chats, R.id.messageName));
        assertEquals("刚刚", shownText(R.id.messageTime));
        assertEquals("刚刚", shownText(chats, R.id.messageTime));

        tap(screen.findViewById(R.id.noticeLL));
        settle(() -> row(0) != null);
        assertEquals("今晚十点系统维护", text(row(0), R.id.messageContent));
        assertTrue(row(0).findViewById(R.id.unRedMessage).isShown()); // the unread dot
        assertNotNull(row(0).findViewById(R.id.unRedMessage).getBackground());
        // isReadBy is the server's record, still false until the row is tapped.
        assertFalse(news.isReadBy(me));
        tap(row(0));
        settle(() -> news.isReadBy(me));
        screen.onBackPressed();
        tap(screen.findViewById(R.id.noticeLL));
        settle(() -> row(0) != null);
        // On the reopened list the unread dot is hidden, because the read state now comes from the
        // server.
        assertFalse(row(0).findViewById(R.id.unRedMessage).isShown());
        screen.onBackPressed();
        // Both unread badges clear, yet the news text stays on both rows.
        settle(() -> "".equals(shownText(R.id.unRedMessageTxt)));
        settle(() -> chats.findViewById(R.id.unRedMessageTxt).getVisibility() == View.GONE);
        settle(() -> "今晚十点系统维护".equals(shownText(chats, R.id.messageContent)));
    }

    @Test
    public void theNewestNewsShowsHowLongAgoItCameOnBothRows() {
        // One hour in milliseconds as a long, so the later subtractions from currentTimeMillis
        // stay in long arithmetic.
        long hour = 60 * 60 * 1000L;
        MessageEndpoints.current().addNews("", "系统升级完成", System.currentTimeMillis() - 5 * hour);
        // Of the news items 5 and 2 hours old, the newer one is shown, so both rows read "2小时前".
        MessageEndpoints.current().addNews("", "今晚十点系统维护", System.currentTimeMillis() - 2 * hour);
        open();
        View chats = screen.findViewById(R.id.rong_container);
        settle(() -> "今晚十点系统维护".equals(shownText(chats, R.id.messageContent)));
        assertEquals("2小时前", shownText(R.id.messageTime));
        assertEquals("2小时前", shownText(chats, R.id.messageTime));
    }
}
