/*
 * Drives the red-packet detail page under Robolectric against StandInServer, which is started
 * before and stopped after every test. setUp logs in the viewer and adds a sender with a
 * contactWeiBo link. It also stores a paid packet with amount 10 split into num 4. Each test first
 * changes the shared objects if needed. It then opens the page through the list row with openPage.
 * Finally it checks both the UI and the objects the server store holds.
 */
package com.garrorix.yiqihong.hongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.ImageEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.PacketEndpoints;
import com.garrorix.yiqihong.server.ProfileEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.WechatHBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;

import javax.imageio.ImageIO;

/** A packet's page opened from the friend-circle list: follow the sender, share, the sender's links. */
@RunWith(RobolectricTestRunner.class)
public class PacketPageTest {

    /**
     * me is the logged-in viewer and sender owns the packet. packet is the very object in the
     * server store, so tests change it before opening the page and read it afterwards.
     */
    private User me;
    private User sender;
    private Packet packet;

    @Before
    public void setUp() {
        StandInServer.start();
        me = TestSupport.logIn("13800000001", "secret1", "10.00");
        sender = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        sender.contactWeiBo = "http://weibo.example/xiaohong";
        packet = new Packet(sender);
        packet.title = "开业大吉";
        packet.description = "欢迎光临";
        packet.amount = new BigDecimal("10");
        packet.num = 4;
        packet.paid = true;
        packet.shareCount = 1;
        // As the only packet in the store, it is the first row that openPage taps.
        StandInServer.store().packets().add(packet);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * The packet's page, opened from its row in the friend-circle list; the app drops a tap within
     * 500 ms (real time) of the one before.
     */
    private Activity openPage() {
        // The 600 ms real-time wait is longer than the app's 500 ms tap window. The row tap below
        // is therefore never dropped after an earlier tap.
        long start = System.currentTimeMillis();
        TestSupport.waitFor(() -> System.currentTimeMillis() - start > 600);
        Activity list = Robolectric.buildActivity(WechatHBActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows bind asynchronously, so the first row and its ll_item are polled for before
        // clicking.
        TestSupport.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ll_item) != null);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // The click only records the intent. The detail activity is built from that same intent,
        // so it gets whatever extras the list row supplied.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HongbaoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void followShareAndTheSendersLinks() {
        Activity page = openPage();
        // The money text is expected to read 2.50, which is the amount of 10 divided by num 4 from
        // setUp.
        TextView money = page.findViewById(R.id.fm_hb_detail_money);
        ImageView follow = page.findViewById(R.id.fm_hb_detail_user_guanzhu);
        // the follow icon shows once the page's follow check is answered: the tap reads its state
        TestSupport.waitFor(() -> "2.50".equals(money.getText().toString()) && follow.getDrawable() != null);
        assertEquals("欢迎光临", ((TextView) page.findViewById(R.id.fm_hb_detail_ad_desc)).getText().toString());

        assertEquals(View.VISIBLE, page.findViewById(R.id.fm_hb_detail_user_liaotian).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fm_hb_detail_user_guanzhu).getVisibility());
        page.findViewById(R.id.fm_hb_detail_user_guanzhu).performClick();
        TestSupport.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Checks the follow on the server side rather than trusting the toast alone.
        assertTrue(ProfileEndpoints.current().isFollowing(me, sender));

        View weibo = page.findViewById(R.id.fm_hb_detail_weibo);
        assertEquals(View.VISIBLE, weibo.getVisibility());
        weibo.performClick();
        // getNextStartedActivity returns recorded starts one at a time, so each call yields the
        // next intent.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://weibo.example/xiaohong", link.getDataString());

        page.findViewById(R.id.fm_hb_detail_share_layout).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView ways = share.findViewById(R.id.dialog_share_way_view);
        // Advancing the looper lets the dialog's list lay out its rows before the first one is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ways.getChildAt(0).performClick();
        // Robolectric's package manager has no third-party apps installed, so the first share way
        // reports that its app is missing.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The page once its like and collect checks are answered (their icons show). */
    private Activity openPageChecked() {
        Activity page = openPage();
        ImageView zan = page.findViewById(R.id.fm_hb_detail_zan);
        ImageView favorite = page.findViewById(R.id.fm_hb_detail_favorite);
        TestSupport.waitFor(() -> zan.getDrawable() != null && favorite.getDrawable() != null);
        return page;
    }

    @Test
    public void anotherUserSeesTheLikeAndCollectCounts() {
        Activity page = openPageChecked();
        // Each tap waits for its toast, so the collect request is not issued while the like is
        // still pending.
        TestSupport.tap(page.findViewById(R.id.fm_hb_detail_zan_layout));
        TestSupport.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.tap(page.findViewById(R.id.fm_hb_detail_favorite_layout));
        TestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Switching to a third account means the counts of 1 must come from the server, not from
        // the first viewer's screen.
        TestSupport.logIn("13700000003", "secret3", "0.00");
        Activity theirs = openPageChecked();
        assertEquals("1", TestSupport.text(theirs, R.id.fm_hb_detail_zan_count));
        assertEquals("1", TestSupport.text(theirs, R.id.fm_hb_detail_favorite_count));
    }

    @Test
    public void aReportFromTheMenuIsKeptOnTheServer() {
        Activity page = openPage();
        TestSupport.waitFor(() -> "欢迎光临".equals(TestSupport.text(page, R.id.fm_hb_detail_ad_desc)));
        TestSupport.click(page, R.id.fm_hb_detail_right_btn);
        // The menu is a popup window, so the row is searched in the popup's content view rather
        // than in the activity.
        View menu = TestSupport.layOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        TestSupport.click(TestSupport.rowOf(TestSupport.withText(menu, "举报")));
        TestSupport.waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));

        // The report list starts empty, so index 0 is this report. assertSame checks identity with
        // the stored user and packet.
        PacketEndpoints.Report report = StandInServer.store().reports().get(0);
        assertSame(me, report.user);
        assertSame(packet, report.packet);
        assertEquals("举报原因", report.content);
    }

    /** The row of the page's list that shows the text, or null. */
    private static View commentRow(Activity page, String text) {
        return TestSupport.rowWithText(page.findViewById(R.id.recycler_view), text);
    }

    @Test
    public void aReplyIsStoredAndListedAndACommentLikeCounted() {
        // A comment by the sender with no parent, added before opening so it is listed when the
        // page loads.
        Packet.Comment first = new Packet.Comment(sender, "欢迎来店", null);
        packet.comments.add(first);
        Activity page = openPage();
        TestSupport.waitFor(() -> commentRow(page, "欢迎来店") != null);

        // Tapping a comment row opens the input dialog for a reply to that comment.
        commentRow(page, "欢迎来店").performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText("谢谢");
        input.findViewById(R.id.dialog_input_submit).performClick();
        TestSupport.waitFor(() -> packet.comments.size() == 2);
        // The reply is appended second and links back to the tapped comment through superComment.
        assertSame(first, packet.comments.get(1).superComment);
        assertEquals(me.userId, packet.comments.get(1).user.userId);
        // The listed text is the reply prefix plus the typed text, exactly as the page formats it.
        TestSupport.waitFor(() -> commentRow(page, "回复@小红:回复小红:谢谢") != null);

        commentRow(page, "欢迎来店").findViewById(R.id.likeLL).performClick();
        // Server state is checked first, then the like count shown in that row.
        TestSupport.waitFor(() -> first.likedBy.contains(me.userId));
        TestSupport.waitFor(() -> "1".equals(((TextView) commentRow(page, "欢迎来店").findViewById(R.id.likeNumTxt)).getText().toString()));
    }

    @Test
    public void theSendersPhoneWeChatAndShopLinks() {
        // Contact data is set before openPage because the page reads it when it loads.
        packet.contactPhone = "13900000002";
        packet.contactWeChat = "xiaohong_wx";
        sender.contactTaoBao = "https://shop.taobao.example/xiaohong";
        sender.contactJingDong = "https://mall.jd.example/xiaohong";
        sender.contactMeiTuan = "https://meituan.example/xiaohong";
        Activity page = openPage();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        page.findViewById(R.id.fm_hb_detail_phone).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.withText(ask.getWindow().getDecorView(), "是否拨打电话：13900000002"));
        TestSupport.withText(ask.getWindow().getDecorView(), "确定").performClick();
        // The dial intent appears only after "确定" is pressed. ACTION_DIAL fills in the number
        // without placing the call.
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        page.findViewById(R.id.fm_hb_detail_wx).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The contactWeChat value is copied to the clipboard, and an explicit launch of that app's
        // LauncherUI is then recorded even though the app is not installed.
        assertEquals("xiaohong_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), app.getNextStartedActivity().getComponent());

        // These are parallel arrays: shops[i] must open urls[i].
        int[] shops = {R.id.fm_hb_detail_tb, R.id.fm_hb_detail_jd, R.id.fm_hb_detail_mt};
        String[] urls = {sender.contactTaoBao, sender.contactJingDong, sender.contactMeiTuan};
        for (int i = 0; i < shops.length; i++) {
            page.findViewById(shops[i]).performClick();
            Intent link = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(urls[i], link.getDataString());
        }
    }

    @Test
    public void aPictureOfThePageIsShownLargeAndSavedToAFile() throws Exception {
        // A 60 × 40 image with its left half filled gives non-trivial PNG bytes, so the saved file
        // can be checked for content.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, 30, 40);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        packet.images.add(ImageEndpoints.add("shop.png", png.toByteArray()));
        Activity page = openPage();
        RecyclerView pictures = page.findViewById(R.id.fm_hb_detail_adimg);
        // The page's picture list must bind exactly the one image added above.
        TestSupport.waitFor(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FactoryBigImgMainActivity.class.getName(), intent.getComponent().getClassName());
        Activity big = Robolectric.buildActivity(FactoryBigImgMainActivity.class, intent).setup().get();
        assertEquals("1/1", ((TextView) big.findViewById(R.id.factory_img_indicator)).getText().toString());

        // a long press on the loaded picture offers to save it
        ImageView picture = big.findViewById(R.id.factory_item_img);
        // The image loads asynchronously. Each poll advances the main looper 50 ms so that load
        // callbacks can run.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return picture.getDrawable() != null;
        });
        // A long press is simulated with a down event, one second of looper time past the
        // long-press timeout, and an up event sharing the same down time.
        long down = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picture.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.saveImageTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the binding's click debounce open again
        assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty file is expected in the Pinguan folder under the public Pictures
        // directory.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pinguan").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
