/*
 * Exercises the store application screen, with a user logged in before each test and StandInServer
 * running around it. Forms are filled through ShopScreens and submitted from
 * ApplyOpenStoreActivity. The submit helper passes the finished form's result code and intent to
 * ShopManagerActivity with receiveResult, so the shop screen gets the result as it would when
 * returning from the form. ShopEndpoints.malls() is then read to see what the server stored.
 */
package com.garrorix.yiqihong.shop;

import static com.garrorix.yiqihong.TestSupport.inDialog;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.next;
import static com.garrorix.yiqihong.TestSupport.shown;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.ShopEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.shop.ApplyOpenStoreActivity;
import com.garrorix.yiqihong.ui.activity.shop.ShopManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Applying to open a store from my shop, editing it, and the application's required fields. */
@RunWith(RobolectricTestRunner.class)
public class ApplyStoreTest {
    @Before
    public void setUp() {
        StandInServer.start();
        // Every test here runs as this logged-in user, so the shop screens open for a possible
        // owner.
        TestSupport.logIn("13800000001", "secret1", "0.00");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** Submits the open application and hands its result back to my shop. */
    private static void submit(ShopManagerActivity shop, Intent opened, ApplyOpenStoreActivity apply) throws Exception {
        tap(apply.findViewById(R.id.btnSubmit));
        // Waiting for isFinishing makes sure the result code and intent are set before they are
        // read.
        waitFor(apply::isFinishing);
        // Replays the form's result into the shop screen, which the waits that follow rely on to
        // see the store shown.
        shadowOf(shop).receiveResult(opened, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
    }

    /**
     * Reads the url of the store's picture. It first asserts that mallImage has exactly one entry,
     * so a test fails here if the picture list grew or is empty.
     */
    private static Object url(Map<String, Object> mall) {
        List<?> images = (List<?>) mall.get("mallImage");
        assertEquals(1, images.size());
        return ((Map<?, ?>) images.get(0)).get("url");
    }

    @Test
    public void applicationIsStoredAndMyShopShowsIt() throws Exception {
        ShopManagerActivity shop = ShopScreens.myShop();
        // Without a store, my shop shows fmNoData first; its btnSubmit opens the application.
        waitFor(() -> shop.findViewById(R.id.fmNoData).getVisibility() == View.VISIBLE);
        tap(shop.findViewById(R.id.btnSubmit));
        Intent opened = next(shop);
        ApplyOpenStoreActivity apply = launch(ApplyOpenStoreActivity.class, opened);
        ShopScreens.fillApplication(apply, "小王茶铺", "好茶好器");
        submit(shop, opened, apply);

        // The first stored mall is the one just applied for. MEISHI is the type stored for the
        // category fillApplication confirms.
        Map<String, Object> stored = ShopEndpoints.malls().get(0);
        assertEquals("小王茶铺", stored.get("mallName"));
        assertEquals("好茶好器", stored.get("mallNote"));
        assertEquals("MEISHI", stored.get("mallType"));
        assertEquals(1, ((List<?>) stored.get("mallImage")).size());
        waitFor(() -> shown(shop, "小王茶铺") != null);
        // Once the store shows, the empty view is gone and the add-goods entry is visible.
        assertEquals(View.GONE, shop.findViewById(R.id.fmNoData).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.addGoods).getVisibility());
    }

    @Test
    public void editingTheStoreKeepsItsPictureAndChangesItsName() throws Exception {
        // The store is opened beforehand through openStore, so this test starts from an existing
        // store and records its picture url.
        ShopScreens.openStore("小王茶铺", "好茶好器");
        Object picture = url(ShopEndpoints.malls().get(0));
        ShopManagerActivity shop = ShopScreens.myShop();
        waitFor(() -> shown(shop, "小王茶铺") != null);
        tap(shop.findViewById(R.id.updateLL));
        Intent opened = next(shop);
        ApplyOpenStoreActivity edit = launch(ApplyOpenStoreActivity.class, opened);
        // The wait makes sure the form has filled in the existing name before the new one is typed
        // over it.
        waitFor(() -> "小王茶铺".equals(text(edit, R.id.storeNameInput)));
        type(edit, R.id.storeNameInput, "老王茶铺");
        submit(shop, opened, edit);

        // Editing updates in place: there is still one mall, with the new name and the same
        // picture url as before the edit.
        assertEquals(1, ShopEndpoints.malls().size());
        assertEquals("老王茶铺", ShopEndpoints.malls().get(0).get("mallName"));
        assertEquals(picture, url(ShopEndpoints.malls().get(0)));
        waitFor(() -> shown(shop, "老王茶铺") != null);
    }

    @Test
    public void applicationWithoutPictureOrNameIsRefused() throws Exception {
        // An empty Intent opens the form for a new store, as openStore does.
        ApplyOpenStoreActivity apply = launch(ApplyOpenStoreActivity.class, new Intent());
        waitFor(() -> apply.findViewById(R.id.loadingViewLL).getVisibility() == View.GONE);
        // Everything but the picture is filled in, so the missing picture is what refuses this
        // submit.
        type(apply, R.id.storeNameInput, "小王茶铺");
        tap(apply.findViewById(R.id.storeTypeView));
        tap(inDialog(ShadowDialog.getLatestDialog(), "确定"));
        type(apply, R.id.storeDesInput, "好茶好器");
        tap(apply.findViewById(R.id.btnSubmit));
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        ApplyOpenStoreActivity named = launch(ApplyOpenStoreActivity.class, new Intent());
        // An empty name with a picture and note is refused with the name toast. Neither form
        // stored a mall, and the second one started no other screen.
        ShopScreens.fillApplication(named, "", "好茶好器");
        tap(named.findViewById(R.id.btnSubmit));
        assertEquals("请输入店铺名字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShopEndpoints.malls().isEmpty());
        assertNull(shadowOf(named).getNextStartedActivity());
    }
}
