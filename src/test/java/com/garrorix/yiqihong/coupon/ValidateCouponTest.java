/*
 * Plays a merchant who scans a receiver's coupon code from MainActivity, then checks the server's
 * record and the merchant's list of sent coupons. setUp stores the receiver, logs the merchant in,
 * holds a two-coupon packet and has the receiver take one coupon, so the app's session is the
 * merchant's throughout. scan taps the scan button, checks that a scanner intent was started for a
 * result, and feeds the code back as SCAN_RESULT. Each scan's answer appears as a dialog, which is
 * dismissed with 知道了 before the next scan.
 */
package com.garrorix.yiqihong.coupon;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.rowOf;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.withText;
import static com.garrorix.yiqihong.coupon.Screens.dialogShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.CouponEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouponActivity;
import com.garrorix.yiqihong.ui.adapter.coupon.CouponUseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;

/**
 * The merchant scans a coupon's code on the home screen (U.validateCoupon), and CouponUseActivity
 * lists who used the coupons the merchant sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidateCouponTest {
    private User receiver;
    private User merchant;
    private CouponEndpoints.Coupon coupon;

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        receiver = StandInServer.addUser("13800000002", "pw123456", "小李", "0.00");
        // logIn makes the merchant the app's current user, so the scans below are made as the
        // merchant.
        merchant = TestSupport.logIn("13900000001", "pw123456", "0.00");
        CouponEndpoints.Packet packet = CouponEndpoints.running().hold(merchant, "五元抵扣券", "5", 2, "人民路1号");
        coupon = CouponEndpoints.running().receive(packet.id, receiver, new BigDecimal("0.50"));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void validatedOnceItShowsWhoUsedIt() {
        Activity home = launch(MainActivity.class, new Intent());
        scan(home, coupon.detailCode);
        dialogShowing("领取优惠券成功");
        // assertSame checks identity: the server recorded the very User object of the logged-in
        // merchant as the validator.
        assertSame(merchant, coupon.validator);

        Intent open = new Intent().putExtra(BaseFragment.transmitTag, "").putExtra(BaseFragment.nextTitleTag, "我的优惠券");
        Activity mine = launch(MyCouponActivity.class, open);
        // Switches the list to the coupons this user sent; for the two-coupon packet held in
        // setUp, the row's count must read 1/2张.
        click(mine.findViewById(R.id.sendCouponTxt));
        settle(() -> withText(mine.getWindow().getDecorView(), "1/2张") != null);
        click(rowOf(withText(mine.getWindow().getDecorView(), "五元抵扣券")));
        Intent useIntent = shadowOf(mine).getNextStartedActivity();
        assertEquals(CouponUseActivity.class.getName(), useIntent.getComponent().getClassName());
        Activity use = launch(CouponUseActivity.class, useIntent);
        // Both the receiver's nickname and the line naming the validating merchant must appear
        // once the list's answer is handled.
        settle(() -> withText(use.getWindow().getDecorView(), "小李") != null);
        settle(() -> withText(use.getWindow().getDecorView(), "由" + merchant.nickName + "验证") != null);
    }

    @Test
    public void aUsedUnknownOrEmptyCodeIsRefused() {
        Activity home = launch(MainActivity.class, new Intent());
        scan(home, coupon.detailCode);
        dismiss(dialogShowing("领取优惠券成功"));
        // The first use time is kept so the assertion at the end can show that the repeated and
        // refused scans did not move it.
        long usedTime = coupon.usedTime;
        scan(home, coupon.detailCode);
        dismiss(dialogShowing("该优惠券已使用"));
        // A code the server never issued.
        scan(home, "000000000000");
        dismiss(dialogShowing("优惠券不存在"));
        scan(home, "");
        // The last dialog is left open because no scan follows it.
        dialogShowing("优惠券不存在");
        assertEquals(usedTime, coupon.usedTime);
    }

    private static void dismiss(Dialog dialog) {
        click(withText(dialog.getWindow().getDecorView(), "知道了"));
    }

    /** The scan button, and the scanner's answer. */
    private static void scan(Activity home, String code) {
        // tap first waits over 600 ms on the real clock; without that wait, back-to-back scans
        // would fall within NoFastClickUtils' 500 ms window and be dropped.
        tap(home.findViewById(R.id.scanImage));
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.getAction());
        // receiveResult delivers the answer to the home screen's onActivityResult for the recorded
        // scanner intent, as the scanner app would.
        shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }
}
