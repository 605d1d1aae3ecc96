package com.garrorix.yiqihong.coupon;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.rowOf;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.CouponEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouPonDetailActivity;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouponActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** MyCouponActivity and MyCouPonDetailActivity: my coupons, and one with its code and stores. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void myCouponOpensWithItsQrCodeAndStore() throws Exception {
        User merchant = StandInServer.addUser("13900000001", "pw123456", "老王面馆", "0.00");
        CouponEndpoints.Packet packet = CouponEndpoints.running().hold(merchant, "五元抵扣券", "5", 3, "人民路1号");
        User me = TestSupport.logIn("13800000002", "pw123456", "0.00");
        CouponEndpoints.Coupon coupon = CouponEndpoints.running().receive(packet.id, me, new BigDecimal("0.33"));

        Intent open = new Intent().putExtra(BaseFragment.transmitTag, "").putExtra(BaseFragment.nextTitleTag, "我的优惠券");
        Activity list = launch(MyCouponActivity.class, open);
        settle(() -> withText(list.getWindow().getDecorView(), "五元抵扣券") != null);
        click(rowOf(withText(list.getWindow().getDecorView(), "五元抵扣券")));
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(MyCouPonDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Activity detail = launch(MyCouPonDetailActivity.class, detailIntent);
        TextView title = detail.findViewById(R.id.titleTxt);
        settle(() -> "五元抵扣券".contentEquals(title.getText()));
        assertEquals("5.00", text(detail, R.id.couponAmountTxt));
        assertEquals("人民路1号", text(detail, R.id.addressTxt));
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.qrCodeImage)).getDrawable()).getBitmap();
        assertNotNull(qr);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(coupon.detailCode, new MultiFormatReader().decode(image).getText());
    }
}
