/*
 * Checks the packet list screens against packets stored directly in StandInServer rather than sent
 * through the app. setUp logs in me and stores a second user as sender. packet builds a paid
 * packet with an amount of 10 and two shares, whose description is its title followed by 的描述, so
 * tests can look for either text. shows counts only text views that are actually shown, which lets
 * tests tell visible rows from hidden ones. touch sends a down and up pair to a list row, so the
 * row's touch handling, not a plain click, opens the page.
 */
package com.garrorix.yiqihong.hongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.HbSendActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HBGetterActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.hbstatus.HBStatusMainActivity;
import com.garrorix.yiqihong.ui.fragment.myself.hbstatus.HBGetActivity;
import com.garrorix.yiqihong.ui.fragment.myself.hbstatus.HbMyCollectActvity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

/** The packet lists: collected, got, sent, and the friend-circle and city tabs of HBStatusMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyPacketsTest {
    private User me;
    private User sender;

    @Before
    public void setUp() {
        StandInServer.start();
        me = TestSupport.logIn("13800000001", "secret1", "10.00");
        sender = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Packet packet(User from, String title) {
        Packet packet = new Packet(from);
        packet.title = title;
        packet.description = title + "的描述";
        packet.amount = new BigDecimal("10");
        packet.num = 2;
        packet.paid = true;
        // The packet goes straight into the server's store, so it is there before any screen asks
        // for it.
        StandInServer.store().packets().add(packet);
        return packet;
    }

    /** Whether a view under the root shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching text view that is hidden counts as not shown, and the search goes on
            // among its siblings.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertLists(Class<? extends Activity> screen, String title, String... notShown) {
        // Opens the screen with no extras, waits until the expected title shows, then asserts that
        // none of the other titles is shown.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        View root = activity.getWindow().getDecorView();
        // the list posts its rows 100 ms after the answer
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(root, title);
        });
        for (String other : notShown) {
            // Absence is checked only after the expected title has appeared, so the list's answer
            // has already been handled.
            assertFalse(other, shows(root, other));
        }
    }

    /** A user's tap on the middle of the view, as a touch on its list row. */
    private static void touch(View view) {
        View row = TestSupport.rowOf(view);
        int[] at = new int[2];
        int[] rowAt = new int[2];
        view.getLocationInWindow(at);
        row.getLocationInWindow(rowAt);
        // The touch point is the view's centre in the row's coordinates: a 200-wide view at window
        // x 300, in a row at x 0, gives x = 300 − 0 + 100 = 400.
        float x = at[0] - rowAt[0] + view.getWidth() / 2f;
        float y = at[1] - rowAt[1] + view.getHeight() / 2f;
        // Both events share the down time, and the up event comes 50 ms later, making a short
        // press rather than a long one.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();
    }

    @Test
    public void collectedGotAndSentPackets() {
        packet(sender, "收藏的").collectedBy.add(me.userId);
        // grab records me as one of this packet's getters.
        packet(sender, "领到的").grab(me);
        packet(me, "我发的");
        // Each screen must list only its own kind of packet: collected, got or sent, in that
        // order.
        assertLists(HbMyCollectActvity.class, "收藏的", "领到的", "我发的");
        assertLists(HBGetActivity.class, "领到的", "收藏的", "我发的");
        assertLists(HbSendActivity.class, "我发的", "收藏的", "领到的");
    }

    @Test
    public void whoGotAPacket() {
        Packet packet = packet(sender, "领到的");
        packet.grab(me);
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HBGetterActivity.class);
        // The getters screen takes the packet id as plain text in the transmitted extra.
        intent.putExtra(com.garrorix.yiqihong.ui.base.BaseFragment.transmitTag, String.valueOf(packet.id));
        Activity getters = Robolectric.buildActivity(HBGetterActivity.class, intent).setup().get();
        View root = getters.getWindow().getDecorView();
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(root, me.nickName);
        });
        // Only getters are listed, so the sender's name must not show.
        assertFalse(shows(root, sender.nickName));
    }

    @Test
    public void friendCircleAndCityPackets() {
        // Shared packets from either user must appear on the friend-circle tab, while 附近, which is
        // neither shared nor city-scoped, must not.
        packet(sender, "分享过").shareCount = 1;
        packet(me, "也分享过").shareCount = 2;
        packet(sender, "全城").scope = "CITY";
        packet(me, "也全城").scope = "CITY";
        packet(sender, "附近");
        Activity status = TestSupport.fromSettings("红包状态", HBStatusMainActivity.class);
        View root = status.getWindow().getDecorView();
        TestSupport.waitFor(() -> shows(root, "分享过的描述") && shows(root, "也分享过的描述"));
        assertFalse(shows(root, "附近的描述"));
        // a tap on my own packet's row opens its page, with no follow or chat button for myself
        long start = System.currentTimeMillis();
        // The wait runs over 600 ms on the real clock, so this touch is not dropped as too fast
        // after the tap that opened the status screen.
        TestSupport.waitFor(() -> System.currentTimeMillis() - start > 600);
        // shown lays the screen out at 1080x1920 first, so the rows have the sizes and positions
        // that touch relies on.
        touch(TestSupport.shown(status, "也分享过的描述"));
        Activity page = TestSupport.openNext(status, HongbaoDetailActivity.class);
        TestSupport.waitFor(() -> shows(page.getWindow().getDecorView(), "也分享过的描述"));
        assertEquals(View.GONE, page.findViewById(com.garrorix.yiqihong.R.id.fm_hb_detail_user_guanzhu).getVisibility());
        assertEquals(View.GONE, page.findViewById(com.garrorix.yiqihong.R.id.fm_hb_detail_user_liaotian).getVisibility());
        // The tab is tapped, and the pager is also moved to page 1 directly, so the city list is
        // the one shown.
        status.findViewById(com.garrorix.yiqihong.R.id.fm_findmain).performClick();
        android.support.v4.view.ViewPager pager = status.findViewById(com.garrorix.yiqihong.R.id.fm_findmain_pager);
        pager.setCurrentItem(1);
        TestSupport.waitFor(() -> shows(root, "全城的描述") && shows(root, "也全城的描述"));
        assertFalse(shows(root, "附近的描述"));
        // The city tab's own heading, 城市红包, must show as well.
        assertTrue(shows(root, "城市红包"));
    }
}
