package com.garrorix.yiqihong.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.ui.activity.shop.ApplyOpenStoreActivity;
import com.garrorix.yiqihong.ui.activity.shop.ShopManagerActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFinalActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFirstActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentSecondActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Drives the shop screens as a user does; shared by the shop tests. */
final class ShopScreens {
    private ShopScreens() {
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** My shop, as the "我的店铺" entry of the user page opens it. */
    static ShopManagerActivity myShop() {
        return launch(ShopManagerActivity.class, new Intent().putExtra(BaseFragment.nextTitleTag, "我的店铺"));
    }

    /** A tap after a user's pause (the app drops taps within 500 ms of another). */
    static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The started activity the screen asked for, once it has asked. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view showing exactly this text on the screen laid out at 1080x1920, or null. */
    static View shown(Activity activity, String text) {
        return find(layout(activity.getWindow().getDecorView()), text);
    }

    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static View find(View view, String text) {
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

    /** The view of the open dialog showing exactly this text. */
    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /** Fills in the store application (one picture, the first category); not submitted. */
    static void fillApplication(ApplyOpenStoreActivity apply, String name, String note) throws Exception {
        TestSupport.waitFor(() -> apply.findViewById(R.id.loadingViewLL).getVisibility() == View.GONE);
        click(apply.findViewById(R.id.headImage));
        File picture = new File(apply.getCacheDir(), "store.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        type(apply, R.id.storeNameInput, name);
        click(apply.findViewById(R.id.storeTypeView));
        click(inDialog("确定"));
        type(apply, R.id.storeDesInput, note);
    }

    /** Opens a store through the application screen. */
    static void openStore(String name, String note) throws Exception {
        ApplyOpenStoreActivity apply = launch(ApplyOpenStoreActivity.class, new Intent());
        fillApplication(apply, name, note);
        click(apply.findViewById(R.id.btnSubmit));
        TestSupport.waitFor(apply::isFinishing);
    }

    /** Adds goods from my shop in the three steps with a Taobao share text; my shop as it opens after. */
    static ShopManagerActivity addGoods(ShopManagerActivity shop, String shareText) throws Exception {
        click(shop.findViewById(R.id.addGoods));
        addShopFragmentFirstActivity first = launch(addShopFragmentFirstActivity.class, next(shop));
        click(first.findViewById(R.id.taobaoLL));
        addShopFragmentSecondActivity second = launch(addShopFragmentSecondActivity.class, next(first));
        type(second, R.id.urlInput, shareText);
        click(second.findViewById(R.id.btnSubmit));
        addShopFragmentFinalActivity last = launch(addShopFragmentFinalActivity.class, next(second));
        click(last.findViewById(R.id.btnSubmit));
        addShopFragmentFirstActivity confirm = launch(addShopFragmentFirstActivity.class, next(last));
        click(confirm.findViewById(R.id.btnSubmit));
        return launch(ShopManagerActivity.class, next(confirm));
    }

    /** The list row showing the text. */
    static View row(Activity activity, String text) {
        View view = shown(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks the action (下架, 上架, 置顶, 删除) from the menu of the goods row and confirms it. */
    static void manage(ShopManagerActivity shop, String title, String action) throws Exception {
        click(row(shop, title).findViewById(R.id.operationImage));
        View menu = layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        click((View) find(menu, action).getParent());
        click(inDialog("确定"));
    }
}
