package com.garrorix.yiqihong.message;

import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.server.MessageEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MessageActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MessageActivity: the counts, the news, and the notices that open the screen they are about. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private User me;
    private User her;
    private MessageActivity screen;

    @Before
    public void setUp() {
        StandInServer.start();
        her = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        me = TestSupport.logIn("13900000001", "secret1", "0.00");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private void open() {
        screen = TestSupport.open(MessageActivity.class, "0", "消息");
    }

    private String shownText(int id) {
        TextView view = screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private View row(int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void aNoticeTheServerKeepsShowsCountedAndOpensItsScreen() {
        MessageEndpoints.Message withdrawn = MessageEndpoints.current()
                .send(me, "WITHDRAW_SUCCESS", "提现成功", "你提现的10.00元已到账", null, null, null);
        open();
        settle(() -> "1".equals(shownText(R.id.noticeNumTxt)));
        assertEquals("", shownText(R.id.commentNumTxt));

        tap(screen.findViewById(R.id.broadcastLL));
        settle(() -> row(0) != null);
        assertEquals("提现成功", text(row(0), R.id.titleTxt));
        assertEquals("你提现的10.00元已到账", text(row(0), R.id.contentTxt));
        tap(row(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        settle(() -> withdrawn.read);

        screen.onBackPressed();
        settle(() -> "".equals(shownText(R.id.noticeNumTxt)));
    }

    @Test
    public void eachCategoryListsItsOwnAndACommentOpensItsPacket() {
        MessageEndpoints.current().send(me, "LIKE_RED", "小红", "赞了你的红包", "MAP", "5", her);
        MessageEndpoints.current().send(me, "COMMENT", "小红", "好红包", "MAP", "7", her);
        open();
        settle(() -> "1".equals(shownText(R.id.commentNumTxt)));
        assertEquals("1", shownText(R.id.collectNumTxt));

        tap(screen.findViewById(R.id.commentLL));
        settle(() -> row(0) != null);
        assertEquals("好红包", text(row(0), R.id.contentTxt));
        assertEquals("评论了你", text(row(0), R.id.commentTypeTxt));
        assertTrue(row(1) == null);
        tap(row(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), next.getComponent().getClassName());
        ReadPacketBean packet = JSON.parseObject(next.getStringExtra(BaseFragment.transmitTag), ReadPacketBean.class);
        assertEquals("7", packet.redpackId);
    }

    @Test
    public void theNewestNewsShowsUnreadAndIsReadFromItsList() {
        MessageEndpoints.News news = MessageEndpoints.current().addNews("", "今晚十点系统维护");
        open();
        settle(() -> "今晚十点系统维护".equals(shownText(R.id.messageContent)));
        assertEquals("系统公告", shownText(R.id.messageName));
        settle(() -> "1".equals(shownText(R.id.unRedMessageTxt)));

        tap(screen.findViewById(R.id.noticeLL));
        settle(() -> row(0) != null);
        assertEquals("今晚十点系统维护", text(row(0), R.id.messageContent));
        assertFalse(news.isReadBy(me));
        tap(row(0));
        settle(() -> news.isReadBy(me));
        screen.onBackPressed();
        settle(() -> "".equals(shownText(R.id.unRedMessageTxt)));
    }
}
