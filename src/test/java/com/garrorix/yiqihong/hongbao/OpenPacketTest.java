/*
 * Drives the home map in Robolectric against StandInServer, which setUp starts alongside a pinned
 * device position. setUp also logs in a user with 10.00 and stores one paid packet of 10 in 4
 * shares from a second user. packetDialog reaches that packet's dialog through the cached home
 * activity, and each test follows one path from it: the open with its credit and a refused repeat,
 * or the detail page with its map link, likes, collects and comments. The new-user test uses the
 * home screen without a packet tap. tearDown clears the properties and stops the server, so no
 * state carries into the next test.
 */
package com.garrorix.yiqihong.hongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.hongbao.hbad.RedPackOrderInfo;
import com.garrorix.yiqihong.server.DetailEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.server.WalletEndpoints;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.WebViewActivity;
import com.garrorix.yiqihong.ui.activity.gaode.GaodeMapActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.OpenHongBaoActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.dialog.NewUserHongBaoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

/**
 * A packet on the home map: opened from its dialog (the amount got shown), and its detail page,
 * handed only the id, read from the server (sender, text, place, likes, collects, comments).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPacketTest {
    /**
     * The server's record of the logged-in user, whose walletMoney the tests read after each open.
     */
    private User me;
    /**
     * The only packet stored; its shares, likedBy, collectedBy and comments are the server-side
     * state the tests poll.
     */
    private Packet packet;
    /**
     * Built lazily by home() and kept for the test, so repeated packetDialog calls tap the same
     * map.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        me = TestSupport.logIn("13800000001", "secret1", "10.00");
        User sender = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        packet = new Packet(sender);
        packet.title = "开业大吉";
        packet.description = "欢迎光临";
        packet.latitude = 31.2330;
        packet.longitude = 121.4750;
        // 10 over num 4 is 2.50, the share the tests expect, which lifts the wallet from 10.00 to
        // 12.50.
        packet.amount = new BigDecimal("10");
        packet.num = 4;
        packet.paid = true;
        // Stored after every field is set; the map only reads the store once home() builds
        // MainActivity.
        StandInServer.store().packets().add(packet);
    }

    @After
    public void tearDown() {
        // Cleared so the pinned position does not reach the next test.
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
        StandInServer.stop();
    }

    /** The home map, opened once. */
    private MainActivity home() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        return main;
    }

    /**
     * Taps the packet's marker on the map and answers its dialog; the app drops a tap within 500 ms
     * (real time) of the one before.
     */
    private Dialog packetDialog() {
        home();
        // Real wall-clock time rather than looper time, because the 500 ms tap guard runs on real
        // time; 600 ms leaves a 100 ms margin, including after an earlier tap in the same test.
        long start = System.currentTimeMillis();
        TestSupport.waitFor(() -> System.currentTimeMillis() - start > 600);
        BaiduMap map = ((TextureMapView) main.findViewById(R.id.mapview)).getMap();
        // At least two overlays are needed because the first one is skipped below; polling lets
        // the markers arrive from the server.
        TestSupport.waitFor(() -> map.getOverlays().size() >= 2);
        for (Overlay overlay : map.getOverlays()) {
            // Each other Marker is clicked, so with more packets stored several dialogs could open
            // and only the latest is returned.
            if (overlay instanceof Marker && overlay != map.getOverlays().get(0)) {
                map.clickMarker((Marker) overlay);
            }
        }
        // Advances the main looper a second so the dialog started by the click is shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void openingCreditsAShareOnceAndTheSecondIsRefused() {
        packetDialog().findViewById(R.id.openLL).performClick();
        // The server-side share and the started intent are polled in turn, since either may come
        // after the click returns.
        TestSupport.waitFor(() -> packet.shares.size() == 1);
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenHongBaoActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records the intent, so the result screen is built from it by hand.
        Activity result = Robolectric.buildActivity(OpenHongBaoActivity.class, opened).setup().get();
        ViewGroup content = result.findViewById(android.R.id.content);
        assertEquals("恭喜，领取了2.50元", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(new BigDecimal("12.50"), me.walletMoney);
        // After a single open, entry 0 is the only wallet entry and its change equals the 2.50
        // credit.
        assertEquals(new BigDecimal("2.50"), WalletEndpoints.entries(me).get(0).change);

        // Same cached main, so packetDialog's 600 ms wait keeps this second tap from being
        // dropped.
        Dialog again = packetDialog();
        again.findViewById(R.id.openLL).performClick();
        // The refusal appears as a new dialog; waiting for it means the server has answered before
        // the unchanged counts are checked.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != again);
        assertEquals(1, packet.shares.size());
        assertEquals(new BigDecimal("12.50"), me.walletMoney);
        // The earlier intent was already taken off the queue, so null here means the refused open
        // started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailPageLikesCollectsAndComments() {
        packetDialog().findViewById(R.id.openDetailLL).performClick();
        // The detail intent is read right after the click, with no wait.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(HongbaoDetailActivity.class, intent).setup().get();
        TextView money = detail.findViewById(R.id.fm_hb_detail_money);
        ImageView zan = detail.findViewById(R.id.fm_hb_detail_zan);
        ImageView favorite = detail.findViewById(R.id.fm_hb_detail_favorite);
        // the like and collect icons show once the page's own checks are answered: a tap reads their state
        TestSupport.waitFor(() -> "2.50".equals(money.getText().toString()) && zan.getDrawable() != null && favorite.getDrawable() != null);
        // The wallet is 12.50 here although openLL was never tapped, so reaching the detail page
        // also credits the 2.50 share.
        assertEquals(new BigDecimal("12.50"), me.walletMoney);
        assertEquals("小红", ((TextView) detail.findViewById(R.id.fm_hb_detail_whos)).getText().toString());
        assertEquals("派发中", ((TextView) detail.findViewById(R.id.fm_hb_detail_sending)).getText().toString());
        assertEquals("开业大吉", ((TextView) detail.findViewById(R.id.fm_hb_detail_ad_title)).getText().toString());

        // the address row hands the packet's own place to the map
        detail.findViewById(R.id.fm_hb_detail_address_layout).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(GaodeMapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the place as JSON text under BaseFragment.transmitTag, decoded back
        // into RedPackOrderInfo; the 1e-9 tolerance only absorbs double rounding.
        RedPackOrderInfo place = JSON.parseObject(map.getStringExtra(BaseFragment.transmitTag), RedPackOrderInfo.class);
        assertEquals(31.2330, place.latitude, 1e-9);
        assertEquals(121.4750, place.longitude, 1e-9);

        detail.findViewById(R.id.fm_hb_detail_zan_layout).performClick();
        TestSupport.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The like is checked both in the server's likedBy set and in the page's count label.
        assertTrue(packet.likedBy.contains(me.userId));
        assertEquals("1", ((TextView) detail.findViewById(R.id.fm_hb_detail_zan_count)).getText().toString());

        detail.findViewById(R.id.fm_hb_detail_favorite_layout).performClick();
        TestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(packet.collectedBy.contains(me.userId));
        // A second tap undoes the collect; waiting for an empty collectedBy shows that the row
        // toggles rather than adding twice.
        detail.findViewById(R.id.fm_hb_detail_favorite_layout).performClick();
        TestSupport.waitFor(() -> packet.collectedBy.isEmpty());

        // a comment left blank stays in the app; a written one is stored and listed
        detail.findViewById(R.id.foot_news_details_rate).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText("   ");
        input.findViewById(R.id.dialog_input_submit).performClick();
        // Whitespace counts as blank, and the toast is asserted with no wait, so this check
        // happens in the app before any request.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText("真不错");
        input.findViewById(R.id.dialog_input_submit).performClick();
        TestSupport.waitFor(() -> packet.comments.size() == 1);
        assertEquals("真不错", packet.comments.get(0).content);
        TextView total = detail.findViewById(R.id.fm_hb_detail_msg_total);
        // The count label is polled on its own because it updates only after the server has stored
        // the comment.
        TestSupport.waitFor(() -> total.getText().toString().equals("1条评论"));
    }

    /** The new-user dialog of this test's home map (an earlier test's map may show its own). */
    private Dialog newUserDialog() {
        // Returns null until such a dialog is shown, which is what the test's waitFor polls; the
        // base context is compared with main by identity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NewUserHongBaoDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == main) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewUserIsOfferedTheNewUserPacketPage() {
        // Registered before home() builds the activity, so the offer already exists when the home
        // screen is created.
        DetailEndpoints.offerNewUserPacket(5, 10, 3, "http://app.redpacket.example/h5/newUser.html");
        home();
        TestSupport.waitFor(() -> newUserDialog() != null);
        Dialog offer = newUserDialog();
        // the tap's idle lets the binding's click debounce, which later tests' taps go through, open again
        TestSupport.tap(offer.findViewById(R.id.openImage));
        // The tap dismisses the offer and starts a WebViewActivity whose transmitTag extra is the
        // offered page address.
        assertFalse(offer.isShowing());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.redpacket.example/h5/newUser.html", page.getStringExtra(BaseFragment.transmitTag));
    }
}
