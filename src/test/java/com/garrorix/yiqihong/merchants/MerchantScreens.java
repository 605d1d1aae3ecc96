package com.garrorix.yiqihong.merchants;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseSecondActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.robolectric.Robolectric;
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

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pause before a tap the app drops when it follows another within 500 ms. */
    static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text on the laid-out screen, or null. */
    static View shown(Activity activity, String text) {
        return find(layout(activity), text);
    }

    /** Lays the screen out at 1080x1920, so lists have their rows. */
    static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row showing the text, once it is shown; returns the activity it opens. */
    static Intent openRow(Activity list, String text) throws InterruptedException {
        TestSupport.waitFor(() -> shown(list, text) != null);
        pause();
        click((View) shown(list, text).getParent());
        return shadowOf(list).getNextStartedActivity();
    }

    /** The view of the dialog showing exactly this text. */
    static View findText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /** Submits the open picker dialog with its first entry. */
    static void pickFirst() {
        click(findText(ShadowDialog.getLatestDialog(), "确定"));
    }

    /** Logs in again as a user the server already keeps. */
    static void logInAgain(String phone, String password) {
        boolean[] done = {false};
        MyApp.getInstance().loginManager.loginByPhone(phone, password, null, new LoginManager.LoginListener() {
            @Override
            public void onGetUserSuccess() {
            }

            @Override
            public void onUnSuccess(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onPhoneLoginSuccess() {
                done[0] = true;
            }
        });
        TestSupport.waitFor(() -> done[0]);
    }

    /** Step one of publishing, filled in (first category and amount, one picture); not submitted. */
    static ReleaseMerantsActivity fillFirstStep(String title) throws Exception {
        ReleaseMerantsActivity first = launch(ReleaseMerantsActivity.class,
                new Intent().putExtra(BaseFragment.nextTitleTag, "发布招商"));
        TestSupport.waitFor(() -> "全国".equals(text(first, R.id.addressView)));
        click(first.findViewById(R.id.CategoryLL));
        pickFirst();
        type(first, R.id.titleInput, title);
        type(first, R.id.brandNameInput, "老灶");
        click(first.findViewById(R.id.TZmoneyLL));
        pickFirst();
        type(first, R.id.desInput, "全国招商");
        RecyclerView images = first.findViewById(R.id.fm_send_imgs);
        layout(first);
        pause();
        click(images.getChildAt(0).findViewById(R.id.item_hb_img));
        File picture = new File(first.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        return first;
    }

    /** Picks the shop's place on PoiActivity for the second step. */
    static void pickPlace(ReleaseSecondActivity second) throws InterruptedException {
        System.setProperty("yqh.lat", "30.25");
        System.setProperty("yqh.lng", "120.16");
        System.setProperty("yqh.city", "杭州市");
        PoiInfo shop = new PoiInfo();
        shop.name = "湖滨商铺";
        shop.address = "延安路98号";
        shop.city = "杭州市";
        shop.location = new LatLng(30.2501, 120.1601);
        PoiSearch.setPlaces(Collections.singletonList(shop));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(second.findViewById(R.id.addressImage));
        PoiActivity poi = launch(PoiActivity.class, shadowOf(second).getNextStartedActivity());
        TestSupport.waitFor(() -> shown(poi, "延安路98号") != null);
        pause();
        click(poi.findViewById(R.id.poi_ok));
    }

    /** Publishes a merchant through both steps with 100 of promotion money; the pay screen's intent. */
    static Intent publish(String title) throws Exception {
        ReleaseMerantsActivity first = fillFirstStep(title);
        click(first.findViewById(R.id.btnSubmit));
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        ReleaseSecondActivity second = launch(ReleaseSecondActivity.class, next[0]);
        pickPlace(second);
        type(second, R.id.phoneInput, "13900000000");
        type(second, R.id.nameInput, "张三");
        type(second, R.id.XCMoneyInput, "100");
        type(second, R.id.clickMoneyInput, "0.5");
        click(second.findViewById(R.id.btnSubmit));
        TestSupport.waitFor(() -> (next[0] = shadowOf(second).getNextStartedActivity()) != null);
        return next[0];
    }
}
