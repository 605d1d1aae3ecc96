/*
 * Drives the map screens under Robolectric: GaodeMapActivity for a packet's place,
 * BaiduPositionHostActivity for the Baidu map and navigation, and PoiActivity for picking a place
 * and range. setUp turns off fastjson's ASM, sets the yqh.lat, yqh.lng and yqh.city system
 * properties the screens take as the current position, and registers a listener that records every
 * NotifyInfo in told. tearDown reverses each of these and clears the places fed to PoiSearch.
 * Picker tests feed places through PoiSearch.setPlaces and read the picker's result from the first
 * notification of type 16 through toldOf.
 */
package com.garrorix.yiqihong.maps;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.idle;
import static com.garrorix.yiqihong.TestSupport.intent;
import static com.garrorix.yiqihong.TestSupport.layOut;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.amap.api.maps.TextureMapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.broadcast.ListenerManager;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.SendHongBaoData;
import com.garrorix.yiqihong.bean.hongbao.poi.HBPointItemTwo;
import com.garrorix.yiqihong.ui.activity.gaode.GaodeMapActivity;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.fragment.gaode.GaodePositionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The map screens: a red packet's place on the AMap map (no fix arrives here), on the Baidu map
 * with navigation through an installed map app, and the place picker's choices.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPickersTest {
    /**
     * Every NotifyInfo the listener received, in arrival order. toldOf returns the first of a
     * given type.
     */
    private final List<NotifyInfo> told = new ArrayList<>();
    private final ListenerManager.IListener listener = told::add;

    @Before
    public void setUp() {
        // As on a phone: fastjson generates no ASM parsers on Android. On this JVM its ASM parser
        // of HBItemNew (data typed by YQHBaseBean<T>) fails with NoSuchFieldError.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        // This position is the route's start: 31.2304 and 121.4737 reappear as slat and slon in
        // the Gaode route URI.
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        System.setProperty("yqh.city", "上海市");
        ListenerManager.getInstance().registerListener(listener);
    }

    @After
    public void tearDown() {
        ParserConfig.getGlobalInstance().setAsmEnable(true);
        ListenerManager.getInstance().unRegisterListener(listener);
        // Clears the fed places so the next test starts without any.
        PoiSearch.setPlaces(null);
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
        System.clearProperty("yqh.city");
    }

    @Test
    public void thePacketsPlaceOpensOnTheGaodeMapWhichLocatesWithoutAFix() {
        // HongbaoDetail2Fragment: the address of a red packet, tapped.
        ActivityController<GaodeMapActivity> controller = Robolectric.buildActivity(GaodeMapActivity.class,
                intent(GaodeMapActivity.class, "{\"latitude\":31.2310,\"longitude\":121.4740,\"address\":\"上海市人民路1号\"}", ""));
        GaodeMapActivity map = controller.setup().get();
        assertTrue(map.findViewById(R.id.mapview) instanceof TextureMapView);
        GaodePositionFragment fragment = (GaodePositionFragment) map.getSupportFragmentManager().findFragmentById(R.id.container);
        // No location fix arrives, yet the fragment must have created and started its location
        // client.
        assertNotNull(fragment.mlocationClient);
        assertTrue(fragment.mlocationClient.isStarted());
        // Takes the activity down through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void theBaiduMapMarksThePacketAndNavigatesThroughAnInstalledMapApp() {
        String packet = "{\"code\":\"200\",\"data\":{\"id\":7,\"latitude\":31.2400,\"longitude\":121.4900,\"address\":\"南京东路\"}}";
        BaiduPositionHostActivity host = open(BaiduPositionHostActivity.class, packet, "");
        idle();
        com.baidu.mapapi.map.TextureMapView mapview = host.findViewById(R.id.mapview);
        // The map centres on the packet's latitude and carries a single overlay, the marker at the
        // packet's longitude.
        assertEquals(31.2400, mapview.getMap().getMapStatus().target.latitude, 1e-9);
        List<Overlay> overlays = mapview.getMap().getOverlays();
        assertEquals(1, overlays.size());
        assertEquals(121.4900, ((Marker) overlays.get(0)).getPosition().longitude, 1e-9);

        // No map app on the phone.
        click(host.findViewById(R.id.navigation));
        // With no map app installed, navigation only toasts and opens no choice dialog.
        assertEquals("请安装高德地图或者百度地图!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Both apps installed (the list is read when the screen opens): Gaode plans the route.
        install("com.autonavi.minimap");
        install("com.baidu.BaiduMap");
        host = open(BaiduPositionHostActivity.class, packet, "");
        idle();
        click(host.findViewById(R.id.navigation));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView apps = findList(sheet.getWindow().getDecorView());
        // Gaode is listed before Baidu. Picking item 0 starts an intent for Gaode's package with
        // an amapuri route plan from the yqh position to the packet. The packet's 31.2400 and
        // 121.4900 appear as dlat=31.24 and dlon=121.49, without trailing zeros.
        assertEquals("高德地图", apps.getAdapter().getItem(0));
        assertEquals("百度地图", apps.getAdapter().getItem(1));
        apps.performItemClick(null, 0, 0);
        idle();
        Intent route = shadowOf(host).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = route.getData().toString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan/"));
        assertTrue(uri, uri.contains("&slat=31.2304&slon=121.4737&dlat=31.24&dlon=121.49"));
        // The choice sheet closes once an app is picked.
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void thePickerSendsThePlaceAndRangeChosen() {
        // Three places are fed, but the picker is expected to list two. The third, at 121.59
        // longitude, is left out, just as 外滩商铺 is left out in the search test until searched by
        // name.
        PoiSearch.setPlaces(Arrays.asList(
                place("人民路商铺", "上海市人民路1号", 31.2310, 121.4740),
                place("福州路商铺", "上海市福州路8号", 31.2350, 121.4800),
                place("外滩商铺", "上海市中山东一路3号", 31.2400, 121.4900 + 0.1)));
        // SendHbFragmentTwo: the place and range of a red packet being written.
        PoiActivity picker = open(PoiActivity.class, "{\"title\":\"开业大吉\"}", "");
        RecyclerView places = picker.findViewById(R.id.recycler_view);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 2);
        layOut(picker.getWindow().getDecorView());

        // Row 1 is 福州路商铺. Choosing it and the city range and then OK notifies with JSON that holds
        // the form's title, that address, scope CITY and the coordinates as strings, so 31.2350 is
        // sent as "31.235".
        tap(places.getChildAt(1));
        tap(picker.findViewById(R.id.cityLL));
        tap(picker.findViewById(R.id.poi_ok));
        SendHongBaoData sent = JSON.parseObject(toldOf(16), SendHongBaoData.class);
        assertEquals("开业大吉", sent.title);
        assertEquals("上海市福州路8号", sent.address);
        assertEquals("CITY", sent.scope);
        assertEquals("31.235", sent.latitude);
        assertEquals("121.48", sent.longitude);
        // The picker closes after sending.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aSearchByNameFindsPlacesOfTheCityOrSaysNone() {
        PoiSearch.setPlaces(Arrays.asList(
                place("人民路商铺", "上海市人民路1号", 31.2310, 121.4740),
                place("外滩商铺", "上海市中山东一路3号", 31.2400, 121.5900)));
        PoiActivity picker = open(PoiActivity.class, "{\"title\":\"开业大吉\"}", "");
        RecyclerView places = picker.findViewById(R.id.recycler_view);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 1);

        EditText input = picker.findViewById(R.id.poi_title_input);
        // Searching by name reaches 外滩商铺, which the first listing left out.
        search(input, "外滩");
        waitFor(() -> "外滩商铺".equals(firstPlace(places)));

        search(input, "动物园");
        // No fed place matches 动物园, so a toast says nothing was found. OK still sends 外滩商铺's
        // address, the place the earlier search brought up.
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
        tap(picker.findViewById(R.id.poi_ok));
        assertEquals("上海市中山东一路3号", JSON.parseObject(toldOf(16), SendHongBaoData.class).address);
    }

    /** The first row's place, as the list holds it. */
    private static String firstPlace(RecyclerView places) {
        // The adapter's first data item is an HBPointItemTwo, and its poiInfo name is returned.
        return ((HBPointItemTwo) ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().get(0)).poiInfo.name;
    }

    private String toldOf(int type) {
        for (NotifyInfo info : told) {
            if (info.type == type) {
                return info.info;
            }
        }
        // Fails the test when no notification of the type was recorded.
        throw new AssertionError("nothing told of " + type);
    }

    private static void search(EditText input, String name) {
        input.setText(name);
        // Enter goes to the input as a down and then an up key event. idle then lets the search
        // and its answer run.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static PoiInfo place(String name, String address, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        poi.address = address;
        poi.city = "上海市";
        poi.location = new LatLng(lat, lng);
        return poi;
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with Robolectric's package manager so the screen finds the app
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null when there
     * is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
