/*
 * Covers adding goods to a store and managing them. In setUp the owner logs in, two products are
 * registered on ShopEndpoints by share url, and a store is opened. Tests go through ShopScreens:
 * addGoods walks the add screens and returns a newly launched shop screen, and manage picks an
 * action from a row's menu. Results are checked both on screen, through shown and row positions,
 * and in ShopEndpoints.goods().
 */
package com.garrorix.yiqihong.shop;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.shown;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.ShopEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.shop.ShopManagerActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Adding goods to my shop in three steps, managing them, and the shop as others see it. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {
    /**
     * Kept so the visit test can open the owner's shop by userId after logging in as a second
     * user.
     */
    private User owner;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        owner = TestSupport.logIn("13800000001", "secret1", "0.00");
        // Registers products the add flow can look up by share url; the share texts used below
        // contain these urls.
        ShopEndpoints.taobaoProduct("https://m.tb.cn/h.tea01", "白瓷茶具套装", "128.00", "http://img.taobao.example/tea01.jpg");
        ShopEndpoints.taobaoProduct("https://m.tb.cn/h.pot02", "紫砂壶", "560.00", "http://img.taobao.example/pot02.jpg");
        ShopScreens.openStore("小王茶铺", "好茶好器");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void goodsAddedInThreeStepsShowInMyShop() throws Exception {
        ShopManagerActivity shop = ShopScreens.myShop();
        waitFor(() -> shown(shop, "小王茶铺") != null);
        // The share text has words around the url, yet the stored goods url equals the bare url.
        ShopManagerActivity after = ShopScreens.addGoods(shop, "【淘宝】白瓷茶具套装 https://m.tb.cn/h.tea01 点击链接直接打开");

        waitFor(() -> shown(after, "白瓷茶具套装") != null);
        // The price given as 128.00 is shown as 128.0.
        assertNotNull(shown(after, "128.0"));
        assertNotNull(shown(after, "商品管理(1)"));
        Map<String, Object> stored = ShopEndpoints.goods().get(0);
        // The goods are tied by mallId to the store opened in setUp.
        assertEquals(ShopEndpoints.malls().get(0).get("mallId"), stored.get("mallId"));
        assertEquals("https://m.tb.cn/h.tea01", stored.get("url"));
    }

    @Test
    public void goodsTakenDownLeaveTheShopAsOthersSeeIt() throws Exception {
        ShopManagerActivity shop = ShopScreens.myShop();
        waitFor(() -> shown(shop, "小王茶铺") != null);
        ShopManagerActivity added = ShopScreens.addGoods(shop, "【淘宝】白瓷茶具套装 https://m.tb.cn/h.tea01");
        // addGoods returns a new shop screen each time, so the second add starts from the screen
        // the first one returned.
        ShopManagerActivity mine = ShopScreens.addGoods(added, "【淘宝】紫砂壶 https://m.tb.cn/h.pot02");
        waitFor(() -> shown(mine, "紫砂壶") != null && shown(mine, "白瓷茶具套装") != null);

        ShopScreens.manage(mine, "紫砂壶", "下架");
        waitFor(() -> ShopScreens.row(mine, "紫砂壶").findViewById(R.id.xiajiaTxt).getVisibility() == View.VISIBLE);
        // Taking down the second-added goods (index 1) sets its goodsStatus to 2 on the server,
        // and its row shows the xiajiaTxt marker.
        assertEquals(2, ShopEndpoints.goods().get(1).get("goodsStatus"));

        // Logged in as a second user and hosting UserShopFragment with the owner's userId, the
        // shop is seen as a visitor sees it: the store and the goods still up show, but the
        // taken-down goods do not.
        TestSupport.logIn("13800000002", "secret2", "0.00");
        UserShopHostActivity visit = launch(UserShopHostActivity.class, new Intent().putExtra(BaseFragment.transmitTag, owner.userId));
        waitFor(() -> shown(visit, "白瓷茶具套装") != null);
        assertNotNull(shown(visit, "小王茶铺"));
        assertNull(shown(visit, "紫砂壶"));
    }

    @Test
    public void toppedGoodsComeFirstAndDeletedGoodsAreGone() throws Exception {
        ShopManagerActivity shop = ShopScreens.myShop();
        waitFor(() -> shown(shop, "小王茶铺") != null);
        ShopManagerActivity added = ShopScreens.addGoods(shop, "【淘宝】白瓷茶具套装 https://m.tb.cn/h.tea01");
        ShopManagerActivity mine = ShopScreens.addGoods(added, "【淘宝】紫砂壶 https://m.tb.cn/h.pot02");
        waitFor(() -> shown(mine, "紫砂壶") != null && shown(mine, "白瓷茶具套装") != null);
        // Before any topping, the later-added goods sit higher, as compared by row getTop.
        assertTrue(ShopScreens.row(mine, "紫砂壶").getTop() < ShopScreens.row(mine, "白瓷茶具套装").getTop());

        // Topping the earlier goods moves its row above the other.
        ShopScreens.manage(mine, "白瓷茶具套装", "置顶");
        waitFor(() -> ShopScreens.row(mine, "白瓷茶具套装").getTop() < ShopScreens.row(mine, "紫砂壶").getTop());

        // Deleting removes the goods from the screen and from the server, and the count shown in
        // 商品管理 drops to 1.
        ShopScreens.manage(mine, "紫砂壶", "删除");
        waitFor(() -> shown(mine, "紫砂壶") == null);
        assertNotNull(shown(mine, "商品管理(1)"));
        assertEquals(1, ShopEndpoints.goods().size());
    }
}
