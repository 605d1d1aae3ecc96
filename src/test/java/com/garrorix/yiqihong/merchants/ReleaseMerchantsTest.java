/*
 * Runs the merchant publishing flow against StandInServer with a user logged in holding 0.00, and
 * reads what the server stored through MerchantEndpoints. Tests drive the screens through
 * MerchantScreens and launch each next activity from the intent the previous one started. They
 * then check stored fields, orders, lists and the detail page. Stored merchants are read by index
 * in publish order, so get(0) is the first one published.
 */
package com.garrorix.yiqihong.merchants;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.next;
import static com.garrorix.yiqihong.TestSupport.shown;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.merchants.MerchantScreens.fillFirstStep;
import static com.garrorix.yiqihong.merchants.MerchantScreens.openRow;
import static com.garrorix.yiqihong.merchants.MerchantScreens.pickPlace;
import static com.garrorix.yiqihong.merchants.MerchantScreens.publish;
import static com.garrorix.yiqihong.merchants.MerchantScreens.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.MerchantEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.merchants.MerchanstPayActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MerchantsDetailActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseSecondActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Publishing a merchant, paying its promotion money, finding it, and updating it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseMerchantsTest {
    @Before
    public void setUp() {
        StandInServer.start();
        TestSupport.logIn("13800000001", "secret1", "0.00");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void publishOpensPaymentThatStaysUnpaid() throws Exception {
        // The merchant is already stored by the time publish returns the pay intent.
        Intent pay = publish("火锅加盟");

        Map<String, Object> stored = MerchantEndpoints.merchants().get(0);
        assertEquals("火锅加盟", stored.get("investTitle"));
        // The first category that pickFirst selects is stored as CANYIN and shown as 餐饮 on the tab
        // and the edit screen.
        assertEquals("CANYIN", stored.get("investCategory"));
        assertEquals("中山路98号", stored.get("investBusinessAddress"));
        assertEquals("13900000000", stored.get("investBusinessPhone"));
        // There is one image, the one fillFirstStep fed back from the picker.
        assertEquals(1, ((List<?>) stored.get("investImages")).size());
        assertEquals(MerchanstPayActivity.class.getName(), pay.getComponent().getClassName());

        MerchanstPayActivity payScreen = launch(MerchanstPayActivity.class, pay);
        assertEquals("100.00", text(payScreen, R.id.payMoneyTxt));
        // Submitting pays by WeChat, which stops at the not-installed toast, so the order stays
        // unpaid.
        tap(payScreen.findViewById(R.id.maincity_submit));
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Orders are looked up by the merchant's investId; the amount 100 matches the promotion
        // money typed on step two.
        Map<String, Object> order = MerchantEndpoints.ordersOf((String) stored.get("investId")).get(0);
        assertEquals(100, ((Number) order.get("amount")).intValue());
        assertEquals(false, order.get("paid"));
        // With the order unpaid, the merchant's investXCMoney stays 0.
        assertEquals(0, ((Number) MerchantEndpoints.merchants().get(0).get("investXCMoney")).intValue());
    }

    @Test
    public void publishedMerchantsShowInTheirCategoryAndInMine() throws Exception {
        MyMerchantsActivity none = MerchantScreens.mine();
        // Before anything is published, the empty state with its 发布招商 button shows.
        waitFor(() -> none.findViewById(R.id.btnSubmit).isShown());
        assertFalse(none.findViewById(R.id.rlHava).isShown());
        assertEquals(MerchanstPayActivity.class.getName(), publish("火锅加盟").getComponent().getClassName());
        MyMerchantsActivity one = MerchantScreens.mine();
        waitFor(() -> shown(one, "火锅加盟") != null);
        pullUp(one); // an empty second page keeps my listing and brings no 发布招商 prompt
        assertTrue(one.findViewById(R.id.rlHava).isShown());
        assertNotNull(shown(one, "火锅加盟"));
        assertFalse(one.findViewById(R.id.btnSubmit).isShown());
        // The second publish starts from MerchantsHostActivity, because my list is no longer
        // empty.
        assertEquals(MerchanstPayActivity.class.getName(), publish("烧烤加盟").getComponent().getClassName());

        MerchantsHostActivity list = launch(MerchantsHostActivity.class, new Intent());
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // The tabs load after the screen opens; four are expected, with 餐饮 first, and that is
        // where both listings appear.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("餐饮", tabs.getTabAt(0).getText());
        waitFor(() -> shown(list, "火锅加盟") != null && shown(list, "烧烤加盟") != null);

        MyMerchantsActivity mine = MerchantScreens.mine();
        assertEquals("我的招商", text(mine, R.id.base_title_title));
        waitFor(() -> shown(mine, "火锅加盟") != null);
        assertFalse(mine.findViewById(R.id.btnSubmit).isShown()); // no 发布招商 prompt beside my list
        // The detail intent carries the investId of the second stored merchant, 烧烤加盟.
        MerchantsDetailActivity detail = launch(MerchantsDetailActivity.class, openRow(mine, "烧烤加盟"));
        assertEquals(MerchantEndpoints.merchants().get(1).get("investId"), detail.getIntent().getStringExtra("investId"));
        waitFor(() -> "烧烤加盟".equals(text(detail, R.id.investTitleTxt)));
        // The full address joins the province, city, area and address of the POI that pickPlace
        // chose.
        assertEquals("商家地址：江苏省南京市玄武区中山路98号", text(detail, R.id.businessAddress));
    }

    @Test
    public void requiredFieldsLeftEmptyAreRefused() throws Exception {
        // Step one is launched directly with an empty intent, so it can be submitted with only a
        // title.
        ReleaseMerantsActivity first = launch(ReleaseMerantsActivity.class, new Intent());
        waitFor(() -> "全国".equals(text(first, R.id.addressView)));
        type(first, R.id.titleInput, "火锅加盟");
        click(first.findViewById(R.id.btnSubmit));
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        // The refusal starts no step two.
        assertNull(shadowOf(first).getNextStartedActivity());

        ReleaseMerantsActivity filled = fillFirstStep("火锅加盟");
        click(filled.findViewById(R.id.btnSubmit));
        ReleaseSecondActivity second = launch(ReleaseSecondActivity.class, next(filled));
        pickPlace(second);
        assertEquals("江苏省南京市玄武区", text(second, R.id.addressView));
        type(second, R.id.phoneInput, "13900000000");
        type(second, R.id.nameInput, "张三");
        click(second.findViewById(R.id.btnSubmit));
        assertEquals("请填写宣传费用", ShadowToast.getTextOfLatestToast());
        // Pending main-looper tasks run first, so a start posted after the click would still be
        // caught by the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(second).getNextStartedActivity());
        // Nothing is stored: both refusals happen before anything reaches the server.
        assertTrue(MerchantEndpoints.merchants().isEmpty());
    }

    @Test
    public void ownerUpdatesTheMerchant() throws Exception {
        publish("火锅加盟");
        MyMerchantsActivity mine = MerchantScreens.mine();
        MerchantsDetailActivity detail = launch(MerchantsDetailActivity.class, openRow(mine, "火锅加盟"));
        waitFor(() -> "火锅加盟".equals(text(detail, R.id.investTitleTxt)));

        // changeImage opens step one again, prefilled with the stored title and category.
        click(detail.findViewById(R.id.changeImage));
        ReleaseMerantsActivity edit = launch(ReleaseMerantsActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> "火锅加盟".equals(text(edit, R.id.titleInput)));
        assertEquals("餐饮", text(edit, R.id.CategoryView));
        type(edit, R.id.titleInput, "火锅加盟店");
        click(edit.findViewById(R.id.btnSubmit));
        ReleaseSecondActivity second = launch(ReleaseSecondActivity.class, shadowOf(edit).getNextStartedActivity());
        // In edit mode the button reads 确认修改 and the promotion money field is disabled, so no new
        // payment is asked for.
        assertEquals("确认修改", text(second, R.id.btnSubmit));
        assertFalse(second.findViewById(R.id.XCMoneyInput).isEnabled());
        click(second.findViewById(R.id.btnSubmit));

        // An edit returns to MyMerchantsActivity instead of the pay screen.
        assertEquals(MyMerchantsActivity.class.getName(), next(second).getComponent().getClassName());
        assertEquals("火锅加盟店", MerchantEndpoints.merchants().get(0).get("investTitle"));
        // The size stays 1, so the update changed the existing record rather than adding a new
        // one.
        assertEquals(1, MerchantEndpoints.merchants().size());
    }
}
