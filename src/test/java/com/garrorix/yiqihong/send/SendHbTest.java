package com.garrorix.yiqihong.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.home.HomeMap;
import com.garrorix.yiqihong.server.ImageEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHbActivity;
import com.garrorix.yiqihong.ui.activity.imagepicker.ImagePickerActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** SendHbActivity (SendHbFragmentTwo) with the place from PoiActivity (PoiFragmentTwo), paid with YQHPayDialog. */
@RunWith(RobolectricTestRunner.class)
public class SendHbTest {
    private Activity send;

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        System.setProperty("yqh.city", "上海市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PoiSearch.setPlaces(Arrays.asList(place("南京东路商铺", "南京东路100号", 31.2350, 121.4780),
                place("人民广场商铺", "人民大道1号", 31.2310, 121.4740)));
    }

    @After
    public void tearDown() {
        PoiSearch.setPlaces(null);
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
        System.clearProperty("yqh.city");
        StandInServer.stop();
    }

    private static PoiInfo place(String name, String address, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        poi.address = address;
        poi.city = "上海市";
        poi.location = new LatLng(lat, lng);
        return poi;
    }

    /** A tap past the app's 500 ms guard against double taps (NoFastClickUtils). */
    private static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) send.findViewById(id)).setText(text);
    }

    /** The send screen as its callers open it, the form filled, a picture picked, the place chosen. */
    private void fillIn(String amount) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendHbActivity.class)
                .putExtra(BaseFragment.nextTitleTag, "发红包");
        send = Robolectric.buildActivity(SendHbActivity.class, intent).setup().get();
        type(R.id.hbTitleInput, "开业大吉");
        type(R.id.contentInput, "进店有礼");
        type(R.id.moneyInput, amount);
        type(R.id.numberInput, "5");

        RecyclerView pictures = send.findViewById(R.id.fm_hb_send_imgs);
        tap(pictures.getChildAt(0).findViewById(R.id.item_hb_img));
        Intent picker = shadowOf(send).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File png = new File(send.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, new ArrayList<>(Arrays.asList(png.getPath()))));

        tap(send.findViewById(R.id.rangeLL));
        Intent poiIntent = shadowOf(send).getNextStartedActivity();
        Activity poi = Robolectric.buildActivity(PoiActivity.class, poiIntent).setup().get();
        TestSupport.waitFor(() -> ((RecyclerView) poi.findViewById(R.id.recycler_view)).getChildCount() == 2);
        // the second nearest place
        tap(((RecyclerView) poi.findViewById(R.id.recycler_view)).getChildAt(1));
        tap(poi.findViewById(R.id.cityLL));
        tap(poi.findViewById(R.id.poi_ok));
        assertTrue(poi.isFinishing());
        assertEquals("全市", ((TextView) send.findViewById(R.id.rangTxt)).getText().toString());
    }

    /** Opens the pay dialog and pays the way its row names. */
    private void pay(int way) {
        tap(send.findViewById(R.id.btnFl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(way));
        tap(dialog.findViewById(R.id.sureTxt));
    }

    @Test
    public void paidFromTheWalletItIsStoredAndShowsOnTheHomeMap() throws Exception {
        User me = TestSupport.logIn("13800000001", "secret1", "100.00");
        fillIn("10");

        pay(R.id.walletLL);
        TestSupport.waitFor(send::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("90.00", me.walletMoney.toPlainString());
        Packet packet = StandInServer.store().packets().get(0);
        assertTrue(packet.paid);
        assertEquals("开业大吉", packet.title);
        assertEquals("10", packet.amount.toPlainString());
        assertEquals(5, packet.num);
        assertEquals("CITY", packet.scope);
        assertEquals("南京东路100号", packet.address);
        assertEquals(31.2350, packet.latitude, 1e-9);
        assertNotNull(ImageEndpoints.image(packet.images.get(0)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String title : HomeMap.packetTitles(main)) {
            assertEquals("开业大吉", title);
        }
    }

    @Test
    public void tooLittleBalanceAndUnpaidWeChatOrAlipaySendNothing() throws Exception {
        User me = TestSupport.logIn("13800000001", "secret1", "5.00");
        fillIn("10");

        pay(R.id.walletLL);
        TestSupport.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        pay(R.id.weixinLL);
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setNextResult(null);
        pay(R.id.zhifubaoLL);
        TestSupport.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(send.isFinishing());
        assertEquals("5.00", me.walletMoney.toPlainString());
        for (Packet packet : StandInServer.store().packets()) {
            assertFalse(packet.paid);
        }
    }

    @Test
    public void emptyTextOrAmountKeepsSendOff() throws Exception {
        TestSupport.logIn("13800000001", "secret1", "100.00");
        fillIn("10");
        View sendButton = send.findViewById(R.id.btnFl);
        assertTrue(sendButton.isEnabled());

        type(R.id.contentInput, "");
        assertFalse(sendButton.isEnabled());
        type(R.id.contentInput, "进店有礼");
        type(R.id.moneyInput, "");
        assertFalse(sendButton.isEnabled());
    }
}
