package com.garrorix.yiqihong.hongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.ProfileEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.WechatHBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

/** A packet's page opened from the friend-circle list: follow the sender, share, the sender's links. */
@RunWith(RobolectricTestRunner.class)
public class PacketPageTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void followShareAndTheSendersLinks() {
        User me = TestSupport.logIn("13800000001", "secret1", "10.00");
        User sender = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        sender.contactWeiBo = "http://weibo.example/xiaohong";
        Packet packet = new Packet(sender);
        packet.title = "开业大吉";
        packet.description = "欢迎光临";
        packet.amount = new BigDecimal("10");
        packet.num = 4;
        packet.paid = true;
        packet.shareCount = 1;
        StandInServer.store().packets().add(packet);

        Activity list = Robolectric.buildActivity(WechatHBActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ll_item) != null);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HongbaoDetailActivity.class, intent).setup().get();
        TextView money = page.findViewById(R.id.fm_hb_detail_money);
        TestSupport.waitFor(() -> "2.50".equals(money.getText().toString()));
        assertEquals("欢迎光临", ((TextView) page.findViewById(R.id.fm_hb_detail_ad_desc)).getText().toString());

        page.findViewById(R.id.fm_hb_detail_user_guanzhu).performClick();
        TestSupport.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ProfileEndpoints.current().isFollowing(me, sender));

        View weibo = page.findViewById(R.id.fm_hb_detail_weibo);
        assertEquals(View.VISIBLE, weibo.getVisibility());
        weibo.performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://weibo.example/xiaohong", link.getDataString());

        page.findViewById(R.id.fm_hb_detail_share_layout).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView ways = share.findViewById(R.id.dialog_share_way_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ways.getChildAt(0).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
