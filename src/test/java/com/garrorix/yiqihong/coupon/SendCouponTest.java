/*
 * Drives SendCouponActivity under Robolectric the way a user would, then checks what
 * CouponEndpoints.running() holds and what the sender's wallet shows. setUp starts StandInServer,
 * sets the location through yqh.* system properties and gives PoiSearch a single shop, and
 * tearDown clears those places and stops the server. fillForm fills every field, answers the date
 * and type dialogs, and returns a picture, a store and a place from their own screens, leaving the
 * submit button enabled. pay then opens the payment dialog and chooses one way of paying, so each
 * test only varies the wallet balance and the payment way.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.server.CouponEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouponActivity;
import com.garrorix.yiqihong.ui.activity.coupon.SendCouponActivity;
import com.garrorix.yiqihong.ui.activity.coupon.StoreAddressActivity;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/** SendCouponActivity: a coupon red packet with its picture, stores and range, paid as offered. */
@RunWith(RobolectricTestRunner.class)
public class SendCouponTest {

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        System.setProperty("yqh.city", "上海市");
        PoiInfo shop = new PoiInfo();
        shop.name = "人民路商铺";
        shop.address = "上海市人民路1号";
        shop.city = "上海市";
        shop.location = new LatLng(31.2310, 121.4740);
        // The shop sits at 31.2310, 121.4740, about 0.0006 degrees from the location set above,
        // and is the single result fillForm waits for on the place screen.
        PoiSearch.setPlaces(Collections.singletonList(shop));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Passing null drops the places set in setUp before the server stops, so the next test
        // sets its own.
        PoiSearch.setPlaces(null);
        StandInServer.stop();
    }

    @Test
    public void paidFromTheWalletItReachesTheReceiversList() {
        // The sender starts with 100.00 and the packet money typed in fillForm is 5, so a paid
        // wallet should leave 95.00.
        User sender = TestSupport.logIn("13800000001", "pw123456", "100.00");
        Activity send = fillForm();
        pay(send, R.id.walletLL);
        // settle polls until the activity is finishing, which only happens here after the payment
        // goes through.
        settle(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // get(0) is the packet this test just published.
        CouponEndpoints.Packet packet = CouponEndpoints.running().packets().get(0);
        assertTrue(packet.paid);
        assertEquals("十元代金券", packet.title);
        assertEquals(Collections.singletonList("人民路1号"), packet.couponAddressList);
        assertEquals("上海市人民路1号", packet.address);
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 95.00 and 95.0 would not be equal.
        assertEquals(0, new BigDecimal("95.00").compareTo(sender.walletMoney));

        // The receiver opens the packet (the red packet's own open hands over its coupon).
        User receiver = TestSupport.logIn("13800000002", "pw123456", "0.00");
        // The share of 2.50 is the packet money 5.00 split over the 2 red packets set in fillForm.
        CouponEndpoints.running().receive(packet.id, receiver, new BigDecimal("2.50"));
        Intent open = new Intent().putExtra(BaseFragment.transmitTag, "").putExtra(BaseFragment.nextTitleTag, "我的优惠券");
        Activity list = launch(MyCouponActivity.class, open);
        settle(() -> withText(list.getWindow().getDecorView(), "十元代金券") != null);
        // The coupon amount typed as "10" is expected in the list written with two decimals.
        assertTrue(withText(list.getWindow().getDecorView(), "10.00") != null);
    }

    @Test
    public void weChatAlipayAndTooSmallAWalletPayNothing() {
        // A balance of 1.00 is below the 5 the packet costs, so the wallet way must refuse, while
        // the WeChat and Alipay ways are expected to fail on their own.
        User sender = TestSupport.logIn("13800000001", "pw123456", "1.00");
        Activity send = fillForm();
        pay(send, R.id.weixinLL);
        settle(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next settle wait for a new failure toast instead of passing
        // at once on the previous one.
        ShadowToast.reset();
        pay(send, R.id.zhifubaoLL);
        settle(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay(send, R.id.walletLL);
        settle(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        assertEquals(2, CouponEndpoints.running().packets().size());
        for (CouponEndpoints.Packet packet : CouponEndpoints.running().packets()) {
            assertFalse(packet.paid);
        }
        // compareTo again ignores scale; the balance must still be exactly 1.00 after all three
        // tries.
        assertEquals(0, new BigDecimal("1.00").compareTo(sender.walletMoney));
    }

    @Test
    public void theCapCountsTheRedPacketsNotTheCoupons() {
        TestSupport.logIn("13800000001", "pw123456", "100.00");
        Activity send = launch(SendCouponActivity.class, new Intent());
        TextView tip = send.findViewById(R.id.maxMountTip);
        ((EditText) send.findViewById(R.id.numberTxt)).setText("30");
        ((EditText) send.findViewById(R.id.hbNumberTxt)).setText("1");
        ((EditText) send.findViewById(R.id.hbMoneyInput)).setText("1");
        // The tip is read straight after setText with no settle, so it is expected to update as
        // the text changes.
        assertEquals("", tip.getText().toString());

        ((EditText) send.findViewById(R.id.hbNumberTxt)).setText("21");
        ((EditText) send.findViewById(R.id.hbMoneyInput)).setText("1");
        assertEquals("此次最多塞红包20个", tip.getText().toString());
    }

    /** The form filled as a user does, with a picture, a store and the place picked on their screens. */
    private Activity fillForm() {
        // The red packet money 5 typed here is what the payment dialog shows as "¥ 5" in pay.
        Activity send = launch(SendCouponActivity.class, new Intent());
        ((EditText) send.findViewById(R.id.couponTitle)).setText("十元代金券");
        ((EditText) send.findViewById(R.id.couponAmountInput)).setText("10");
        ((EditText) send.findViewById(R.id.phoneInput)).setText("13800000001");
        ((EditText) send.findViewById(R.id.descriptionInput)).setText("满100元可用");
        ((EditText) send.findViewById(R.id.hbMoneyInput)).setText("5");
        ((EditText) send.findViewById(R.id.hbNumberTxt)).setText("2");
        ((EditText) send.findViewById(R.id.numberTxt)).setText("2");
        // Each picker opens a dialog found by its title through dialogShowing, and its confirm
        // button takes the preselected value.
        click(send.findViewById(R.id.couponTypeLL));
        click(withText(dialogShowing("请选择优惠券类别").getWindow().getDecorView(), "确定"));
        click(send.findViewById(R.id.startTimeInput));
        click(withText(dialogShowing("选择卡券有效期开始时间").getWindow().getDecorView(), "确定"));
        click(send.findViewById(R.id.endTimeInput));
        click(withText(dialogShowing("选择卡券有效期结束时间").getWindow().getDecorView(), "确定"));

        RecyclerView images = send.findViewById(R.id.fm_hb_send_imgs);
        // Tapping the first image cell starts a picker for a result; the test answers it itself
        // with a real PNG path under SET_RESULT_KEY.
        tap(images.getChildAt(0).findViewById(R.id.item_hb_img));
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY,
                new ArrayList<>(Collections.singletonList(picture(send))));
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, picked);

        click(send.findViewById(R.id.allStoreLL));
        // StoreAddressActivity is launched from the intent SendCouponActivity started, so it gets
        // the same extras; the store is typed, added, and then its row is clicked.
        Activity stores = launch(StoreAddressActivity.class, shadowOf(send).getNextStartedActivity());
        ((EditText) stores.findViewById(R.id.storeAddressInput)).setText("人民路1号");
        click(stores.findViewById(R.id.addStoreAddressTxt));
        click(rowOf(withText(stores.getWindow().getDecorView(), "人民路1号")));

        click(send.findViewById(R.id.rangeLL));
        // The place screen is launched the same way, and settle waits for the one shop from setUp
        // to reach the adapter before confirming.
        Activity place = launch(PoiActivity.class, shadowOf(send).getNextStartedActivity());
        RecyclerView places = place.findViewById(R.id.recycler_view);
        settle(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 1);
        tap(place.findViewById(R.id.poi_ok));
        // contentEquals is used because getText returns a CharSequence, not a String.
        settle(() -> "三公里".contentEquals(((TextView) send.findViewById(R.id.rangTxt)).getText()));
        // Both payment tests rely on fillForm returning only with the submit button enabled.
        assertTrue(send.findViewById(R.id.btnFl).isEnabled());
        return send;
    }

    /**
     * way is the id of a payment row in the dialog: walletLL, weixinLL or zhifubaoLL; the dialog
     * is found by its "¥ 5" text before the row and the confirm button are clicked.
     */
    private static void pay(Activity send, int way) {
        click(send.findViewById(R.id.btnFl));
        Dialog payDialog = dialogShowing("¥ 5");
        click(payDialog.findViewById(way));
        click(payDialog.findViewById(R.id.sureTxt));
    }

    private static String picture(Activity activity) {
        // A 40 by 40 ARGB_8888 bitmap is written as PNG into the cache dir so the picker result
        // points at a real, decodable file; an IOException fails the test as an AssertionError.
        File file = new File(activity.getCacheDir(), "coupon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }
}
