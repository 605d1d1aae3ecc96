/*
 * Holds the static steps the shop tests share: opening my shop from settings, filling and
 * submitting a store application, walking the add-goods screens, finding a row by its text, and
 * picking an action from a row's menu. Moving between screens is done by launching the intent the
 * previous screen queued (TestSupport.next). The caller keeps the activity each step returns and
 * passes it to the next step.
 */
package com.garrorix.yiqihong.shop;

import static com.garrorix.yiqihong.TestSupport.inDialog;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.layOut;
import static com.garrorix.yiqihong.TestSupport.next;
import static com.garrorix.yiqihong.TestSupport.rowOf;
import static com.garrorix.yiqihong.TestSupport.shown;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.TestSupport.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.ui.activity.shop.ApplyOpenStoreActivity;
import com.garrorix.yiqihong.ui.activity.shop.ShopManagerActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFinalActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFirstActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentSecondActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Drives the shop screens as a user does; shared by the shop tests. */
final class ShopScreens {
    /**
     * Only static helpers; the class is not meant to be instantiated.
     */
    private ShopScreens() {
    }

    /** My shop, as the "我的店铺" entry of 设置 opens it. */
    static ShopManagerActivity myShop() {
        return TestSupport.fromSettings("我的店铺", ShopManagerActivity.class);
    }

    /** Fills in the store application (one picture, the first category); not submitted. */
    static void fillApplication(ApplyOpenStoreActivity apply, String name, String note) throws Exception {
        // Waits for loadingViewLL to hide before touching the form.
        waitFor(() -> apply.findViewById(R.id.loadingViewLL).getVisibility() == View.GONE);
        // Tapping headImage queues the picture-picking intent, which is answered below instead of
        // being run.
        tap(apply.findViewById(R.id.headImage));
        // A 40 by 40 bitmap written as JPEG at quality 90 gives the form a real file;
        // try-with-resources closes the stream before the path is handed over.
        File picture = new File(apply.getCacheDir(), "store.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The queued picker intent is answered with RESULT_OK and a one-element path list under
        // PageConstant.SET_RESULT_KEY.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        type(apply, R.id.storeNameInput, name);
        // The type dialog is opened and confirmed right away, so its preset choice, the first
        // category, is kept.
        tap(apply.findViewById(R.id.storeTypeView));
        tap(inDialog(ShadowDialog.getLatestDialog(), "确定"));
        type(apply, R.id.storeDesInput, note);
    }

    /** Opens a store through the application screen. */
    static void openStore(String name, String note) throws Exception {
        ApplyOpenStoreActivity apply = launch(ApplyOpenStoreActivity.class, new Intent());
        fillApplication(apply, name, note);
        // Finishing is taken as the sign that the submit went through; the result is not delivered
        // to any screen.
        tap(apply.findViewById(R.id.btnSubmit));
        waitFor(apply::isFinishing);
    }

    /** Adds goods from my shop in the three steps with a Taobao share text; my shop as it opens after. */
    static ShopManagerActivity addGoods(ShopManagerActivity shop, String shareText) throws Exception {
        // The flow passes the first screen twice: once to choose the source (taobaoLL), and again
        // after the final step to confirm. The confirm step then queues my shop, which is launched
        // anew and returned.
        tap(shop.findViewById(R.id.addGoods));
        addShopFragmentFirstActivity first = launch(addShopFragmentFirstActivity.class, next(shop));
        tap(first.findViewById(R.id.taobaoLL));
        addShopFragmentSecondActivity second = launch(addShopFragmentSecondActivity.class, next(first));
        // The whole share text goes into urlInput unchanged.
        type(second, R.id.urlInput, shareText);
        tap(second.findViewById(R.id.btnSubmit));
        addShopFragmentFinalActivity last = launch(addShopFragmentFinalActivity.class, next(second));
        tap(last.findViewById(R.id.btnSubmit));
        addShopFragmentFirstActivity confirm = launch(addShopFragmentFirstActivity.class, next(last));
        tap(confirm.findViewById(R.id.btnSubmit));
        return launch(ShopManagerActivity.class, next(confirm));
    }

    /** The list row showing the text. */
    static View row(Activity activity, String text) {
        // rowOf climbs from the view showing the text to its list row, so the text must be on
        // screen.
        return rowOf(shown(activity, text));
    }

    /** Picks the action (下架, 上架, 置顶, 删除) from the menu of the goods row and confirms it. */
    static void manage(ShopManagerActivity shop, String title, String action) throws Exception {
        tap(row(shop, title).findViewById(R.id.operationImage));
        // The action menu is a popup window; its content view is passed through layOut before it
        // is searched by text.
        View menu = layOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The tap goes to the parent of the text view that reads the action.
        tap((View) withText(menu, action).getParent());
        // Each action is then confirmed in a dialog through its 确定 button.
        tap(inDialog(ShadowDialog.getLatestDialog(), "确定"));
    }
}
