package com.garrorix.yiqihong.send;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHbActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendLuckyHbActivity;
import com.garrorix.yiqihong.ui.activity.imagepicker.ImagePickerActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a user does on the send screens: the place (People's Square), two shops near it on the map.
 * Tests of other screens send their packets through it (send, publishLucky).
 */
public final class SendSteps {
    /**
     * Only static steps; never instantiated.
     */
    private SendSteps() {
    }

    public static void setUp() {
        StandInServer.start();
        // The place the send screens start from (People's Square, in 上海市); tearDown clears all
        // three properties.
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        System.setProperty("yqh.city", "上海市");
        // Granted up front, so no permission prompt stops the map search or the picture picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 人民广场商铺 lies nearer the set location than 南京东路商铺, so the second row choosePlace taps is
        // 南京东路商铺, whose address and latitude the tests check.
        PoiSearch.setPlaces(Arrays.asList(place("南京东路商铺", "南京东路100号", 31.2350, 121.4780),
                place("人民广场商铺", "人民大道1号", 31.2310, 121.4740)));
    }

    public static void tearDown() {
        // Null empties the shop list again for tests that don't call setUp.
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
        // The same city as yqh.city.
        poi.city = "上海市";
        poi.location = new LatLng(lat, lng);
        return poi;
    }

    /** Taps the pictures' add item and picks one picture in the picker. */
    static void pickPicture(Activity screen) throws IOException {
        RecyclerView pictures = screen.findViewById(R.id.fm_hb_send_imgs);
        // Child 0 is the add item while no picture has been picked yet.
        tap(pictures.getChildAt(0).findViewById(R.id.item_hb_img));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // A real 60×40 PNG on disk, so the screen can read and upload it as a file.
        File png = new File(screen.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is given straight to the screen as a list of paths under
        // SET_RESULT_KEY; the picker itself never runs.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, new ArrayList<>(Arrays.asList(png.getPath()))));
    }

    /** Taps the range row; on PoiActivity picks the second nearest shop and the range tab, then 确定. */
    static void choosePlace(Activity screen, int rangeTab) {
        tap(screen.findViewById(R.id.rangeLL));
        // Built from the intent the range row started, so PoiActivity gets the extras the send
        // screen gave it.
        Activity poi = launch(PoiActivity.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView places = poi.findViewById(R.id.recycler_view);
        // Waits until both shops from setUp are listed before tapping the second.
        waitFor(() -> places.getChildCount() == 2);
        tap(places.getChildAt(1));
        tap(poi.findViewById(rangeTab));
        tap(poi.findViewById(R.id.poi_ok));
        // 确定 must close the picker, handing the place and range back to the send screen.
        assertTrue(poi.isFinishing());
    }

    /** The send screen as its callers open it, the form filled, a picture picked, the city chosen. */
    static Activity fillIn(String title, String amount) throws IOException {
        // Opened with the title extra its callers pass (nextTitleTag).
        Activity send = launch(SendHbActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendHbActivity.class)
                .putExtra(BaseFragment.nextTitleTag, "发红包"));
        type(send, R.id.hbTitleInput, title);
        type(send, R.id.contentInput, "进店有礼");
        type(send, R.id.moneyInput, amount);
        type(send, R.id.numberInput, "5");
        pickPicture(send);
        choosePlace(send, R.id.cityLL);
        return send;
    }

    /** The lucky packet's form filled: goods of 99 at the discounted price, drawn turns times; 10 yuan in 5. */
    static Activity fillInLucky(String title, String discountPrice, String turns) throws IOException {
        Activity send = launch(SendLuckyHbActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SendLuckyHbActivity.class).putExtra(BaseFragment.nextTitleTag, "抽奖商品"));
        type(send, R.id.hbTitleInput, title);
        type(send, R.id.contentInput, "参与抽奖");
        pickPicture(send);
        type(send, R.id.buyMoneyInput, "99");
        type(send, R.id.discountMoneyInput, discountPrice);
        type(send, R.id.luckNumerInput, turns);
        type(send, R.id.moneyInput, "10");
        type(send, R.id.numberInput, "5");
        // Three kilometres, shown on the send screen as 三公里.
        choosePlace(send, R.id.threeKilLL);
        return send;
    }

    /** The logged-in user sends a packet of 10 yuan to the city from the wallet; the packet stored. */
    public static Packet send(String title) throws IOException {
        return paidFromTheWallet(fillIn(title, "10"));
    }

    /** The logged-in user publishes a lucky packet (fillInLucky) from the wallet; the packet stored. */
    public static Packet publishLucky(String title, String discountPrice, String turns) throws IOException {
        return paidFromTheWallet(fillInLucky(title, discountPrice, turns));
    }

    /**
     * The packet this payment added is taken as the last one stored once the screen has finished.
     */
    private static Packet paidFromTheWallet(Activity send) {
        pay(send, R.id.walletLL);
        waitFor(send::isFinishing);
        List<Packet> packets = StandInServer.store().packets();
        return packets.get(packets.size() - 1);
    }

    /** Taps the send button and pays in YQHPayDialog the way its row names. */
    static void pay(Activity screen, int way) {
        // The send button opens YQHPayDialog, the latest dialog; the row picks the way, and
        // sureTxt confirms it.
        tap(screen.findViewById(R.id.btnFl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(way));
        tap(dialog.findViewById(R.id.sureTxt));
    }
}
