/*
 * Gathers the steps the merchant tests repeat: opening my merchants, filling publishing step one,
 * picking a place, pulling for more, and running both steps to the pay screen. Activities the app
 * starts do not run by themselves. Helpers take the next started intent from Robolectric and
 * launch it, or feed a result back, so each must follow the tap that started that activity.
 * publish chains fillFirstStep and pickPlace, and the system properties that pickPlace sets are
 * not cleared afterwards.
 */
package com.garrorix.yiqihong.merchants;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.inDialog;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.layOut;
import static com.garrorix.yiqihong.TestSupport.next;
import static com.garrorix.yiqihong.TestSupport.openNext;
import static com.garrorix.yiqihong.TestSupport.shown;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseSecondActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Drives the merchant screens as a user does; shared by the merchant tests. */
final class MerchantScreens {
    private MerchantScreens() {
    }

    /** Taps the list row showing the text, once it is shown; returns the activity it opens. */
    static Intent openRow(Activity list, String text) {
        // The row appears after the list loads, so the helper waits first; shown is then called
        // again because the view found inside the condition is not kept.
        waitFor(() -> shown(list, text) != null);
        // The tap goes to the text's parent, so the row rather than the label receives it.
        tap((View) shown(list, text).getParent());
        // The intent is returned without being launched; callers launch it themselves.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Submits the open picker dialog with its first entry. */
    static void pickFirst() {
        // Confirming with 确定 without moving the picker keeps the entry it shows first.
        click(inDialog(ShadowDialog.getLatestDialog(), "确定"));
    }

    /** My merchants, as the "发布的招商" entry of 设置 opens it. */
    static MyMerchantsActivity mine() {
        return TestSupport.fromSettings("发布的招商", MyMerchantsActivity.class);
    }

    /**
     * Step one of publishing, filled in (first category and amount, one picture); not submitted. It opens from
     * my merchants' 发布招商 prompt, shown while I have none, else from the merchants hall.
     */
    static ReleaseMerantsActivity fillFirstStep(String title) throws Exception {
        MyMerchantsActivity mine = mine();
        // The page settles in one of two states, empty (fmNoData) or listing (rlHava); the wait is
        // for either one.
        waitFor(() -> mine.findViewById(R.id.fmNoData).isShown() || mine.findViewById(R.id.rlHava).isShown());
        // The 发布招商 button is shown only in the empty state, so its visibility picks the entry
        // point.
        boolean none = mine.findViewById(R.id.btnSubmit).isShown();
        // When listings already exist, step one is reached through MerchantsHostActivity's
        // releaseMerchantsImage instead.
        Activity from = none ? mine : launch(MerchantsHostActivity.class, new Intent());
        tap(from.findViewById(none ? R.id.btnSubmit : R.id.releaseMerchantsImage));
        ReleaseMerantsActivity first = openNext(from, ReleaseMerantsActivity.class);
        // 全国 in addressView marks step one as loaded before any field is touched.
        waitFor(() -> "全国".equals(text(first, R.id.addressView)));
        click(first.findViewById(R.id.CategoryLL));
        pickFirst();
        type(first, R.id.titleInput, title);
        type(first, R.id.brandNameInput, "老灶");
        click(first.findViewById(R.id.TZmoneyLL));
        pickFirst();
        type(first, R.id.desInput, "全国招商");
        RecyclerView images = first.findViewById(R.id.fm_send_imgs);
        // Laying out the decor view attaches the image grid's first cell, which is tapped next to
        // start the picture picker.
        layOut(first.getWindow().getDecorView());
        tap(images.getChildAt(0).findViewById(R.id.item_hb_img));
        // A 40×40 bitmap is written as a JPEG into the cache directory, so the app receives the
        // path of a real file.
        File picture = new File(first.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker started by the tap is answered directly with RESULT_OK and a one-path list
        // under PageConstant.SET_RESULT_KEY, which stands for one chosen picture.
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        return first;
    }

    /** Picks the shop's place on PoiActivity for the second step. */
    static void pickPlace(ReleaseSecondActivity second) {
        System.setProperty("yqh.lat", "32.06");
        System.setProperty("yqh.lng", "118.79");
        System.setProperty("yqh.city", "南京市");
        // The single POI lies 0.0001 from the location set above in both latitude and longitude.
        PoiInfo shop = new PoiInfo();
        shop.name = "玄武商铺";
        shop.address = "中山路98号";
        shop.province = "江苏省";
        // Province, city and area come back on step two as 江苏省南京市玄武区, and on the detail page
        // together with the address.
        shop.city = "南京市";
        shop.area = "玄武区";
        shop.location = new LatLng(32.0601, 118.7901);
        PoiSearch.setPlaces(Collections.singletonList(shop));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(second.findViewById(R.id.addressImage));
        // PoiActivity is launched from the intent that addressImage started. After poi_ok,
        // ReleaseMerchantsTest reads the chosen place on step two straight away.
        PoiActivity poi = launch(PoiActivity.class, shadowOf(second).getNextStartedActivity());
        waitFor(() -> shown(poi, "中山路98号") != null);
        tap(poi.findViewById(R.id.poi_ok));
    }

    /** Pulls my merchants' list up past its footer and lets go; returns once the load-more is answered. */
    static void pullUp(MyMerchantsActivity mine) {
        View layout = mine.findViewById(R.id.refresh_layout);
        // The scrolling list is the refresh layout's first child; its translationY shows the
        // load-more offset.
        View list = ((ViewGroup) layout).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // All four events form one gesture from the same down time at x = 500. It presses at y =
        // 1500, moves 20 px, then 300 more to 1180 and releases there, 320 px up in all. The
        // events go to the refresh layout, not to the list.
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1480},
                {MotionEvent.ACTION_MOVE, 1180}, {MotionEvent.ACTION_UP, 1180}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), (int) move[0], 500, move[1], 0));
        }
        // The translation is negative while more is loading and returns to 0 once the page is
        // answered.
        assertTrue(list.getTranslationY() < 0); // loading more
        waitFor(() -> list.getTranslationY() == 0);
    }

    /** Publishes a merchant through both steps with 100 of promotion money; the pay screen's intent. */
    static Intent publish(String title) throws Exception {
        ReleaseMerantsActivity first = fillFirstStep(title);
        click(first.findViewById(R.id.btnSubmit));
        // next(first) is the intent step one started; launching it runs step two.
        ReleaseSecondActivity second = launch(ReleaseSecondActivity.class, next(first));
        pickPlace(second);
        type(second, R.id.phoneInput, "13900000000");
        type(second, R.id.nameInput, "张三");
        // 100 is the promotion money that the pay screen later shows as 100.00; 0.5 goes into the
        // click-money field.
        type(second, R.id.XCMoneyInput, "100");
        type(second, R.id.clickMoneyInput, "0.5");
        click(second.findViewById(R.id.btnSubmit));
        // The pay screen's intent is returned unlaunched, for the caller to check or launch.
        return next(second);
    }
}
