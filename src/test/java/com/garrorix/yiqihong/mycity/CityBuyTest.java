/*
 * Tests buying a city's ownership three ways. buyFromWallet walks the notice board's buy button,
 * the agreement dialog and the pay dialog's wallet option. The first test reaches the board from
 * the home screen at coordinates set through system properties, pays 5.00 out of 100.00, and
 * checks the owner, the 95.00 left, the my-city list and the home card. The second sells the
 * district to another user after the board has loaded, so the purchase is refused and nothing
 * changes. The third picks Alipay on the pay screen and checks for an unpaid ALI order with no
 * owner and no charge.
 */
package com.garrorix.yiqihong.mycity;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.layOut;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.mycity.CityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.CityEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityBuyActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityNoticeActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MyCityActivity;

import java.math.BigDecimal;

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

/** Buying a city: from the wallet on the notice board, refused when not free, unpaid by Alipay. */
@RunWith(RobolectricTestRunner.class)
public class CityBuyTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        // Cleared for every test although only one sets them, so no coordinates carry into the
        // next test.
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
    }

    /** The board's buy button, the agreement, then the wallet in the pay dialog. */
    private static void buyFromWallet(Activity board) {
        // Each step uses the dialog the step before it opened: the agreement must be the latest
        // dialog when btnSubmit is tapped, and the pay dialog when walletLL is.
        tap(board.findViewById(R.id.becomeCityLL));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.walletLL));
        tap(pay.findViewById(R.id.sureTxt));
    }

    @Test
    public void buyingTheCityHereFromTheWalletMakesMeItsOwner() {
        User me = TestSupport.logIn("13800000001", "pw123456", "100.00");
        System.setProperty("yqh.lat", "39.92");
        System.setProperty("yqh.lng", "116.44");
        // Granting both location permissions before MainActivity is built lets it locate, and
        // settle waits until LoginManager holds a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> LoginManager.getUserLocation() != null);

        tap(home.findViewById(R.id.becomeCityRl));
        // The home tap only records an intent; the board is built from it by hand, and its
        // controller is kept so the board can be destroyed at the end.
        ActivityController<MainCityNoticeActivity> boardScreen = Robolectric.buildActivity(MainCityNoticeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        Activity board = boardScreen.get();
        TextView price = board.findViewById(R.id.salePriceTxt);
        // The price reading 5.00 shows that the board has loaded before the title is checked and
        // the purchase begins.
        settle(() -> "5.00".equals(price.getText().toString()));
        // The title inside container names the district the coordinates resolved to.
        assertEquals("北京市朝阳区", ((TextView) board.findViewById(R.id.container).findViewById(R.id.base_title_title)).getText().toString());
        buyFromWallet(board);
        settle(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));

        assertSame(me, CityEndpoints.ownerOf("北京市", "北京市", "朝阳区"));
        // The 100.00 balance minus the 5.00 price leaves 95.00; BigDecimal.equals also compares
        // scale, so the expected value needs both decimals.
        assertEquals(new BigDecimal("95.00"), me.walletMoney);
        // After the purchase the board starts MyCityActivity, which is launched here from that
        // recorded intent.
        Activity mine = launch(MyCityActivity.class, shadowOf(board).getNextStartedActivity());
        settle(() -> texts(mine.getWindow().getDecorView()).contains("北京市朝阳区"));
        // A freshly built MainActivity reads the ownership again and now shows the city card.
        Activity homeAgain = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView card = homeAgain.findViewById(R.id.mainCityTitle);
        settle(() -> "北京市朝阳区".equals(card.getText().toString()));
        assertEquals(View.VISIBLE, homeAgain.findViewById(R.id.userCityRL).getVisibility());
        boardScreen.destroy(); // ends the board's protection countdown
    }

    @Test
    public void aCityBoughtMeanwhileIsRefused() {
        User other = StandInServer.addUser("13900000002", "pw123456", "王五", "50.00");
        User me = TestSupport.logIn("13800000001", "pw123456", "100.00");
        Activity board = open(MainCityNoticeActivity.class, CityScreens.CHAOYANG, "城主公告牌");
        settle(() -> board.findViewById(R.id.becomeCityLL).getVisibility() == View.VISIBLE);
        // The sale comes after the board has shown its buy button, so the board still offers a
        // purchase that the server then refuses.
        CityEndpoints.sell(other, "北京市", "北京市", "朝阳区");

        buyFromWallet(board);
        settle(() -> "该主城处于保护期，暂不能购买".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(other, CityEndpoints.ownerOf("北京市", "北京市", "朝阳区"));
        assertEquals(new BigDecimal("100.00"), me.walletMoney);
        // A refusal starts no follow-on screen, unlike the successful purchase, which opens
        // MyCityActivity.
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void buyingByAlipayFromTheCityPageStaysUnpaid() {
        User me = TestSupport.logIn("13800000001", "pw123456", "100.00");
        // The city page takes the district as JSON, here coming from the home page.
        String haidian = "{\"page_form\":\"home\",\"country\":\"中国\",\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"海淀区\"}";
        Activity page = open(MainCityDetailActivity.class, haidian, "");
        TextView amount = page.findViewById(R.id.fm_citydetail_getter_amount);
        settle(() -> "5.00".equals(amount.getText().toString()));

        tap(page.findViewById(R.id.fm_citydetail_iwant));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        // Confirming the agreement starts MainCityBuyActivity, which is then launched from the
        // recorded intent.
        Intent toPay = shadowOf(page).getNextStartedActivity();
        assertEquals(MainCityBuyActivity.class.getName(), toPay.getComponent().getClassName());
        Activity pay = launch(MainCityBuyActivity.class, toPay);
        assertEquals("5.00", ((TextView) pay.findViewById(R.id.payMoneyTxt)).getText().toString());
        ListView ways = pay.findViewById(R.id.maincity_paywaylist);
        // Laying out the window gives the pay-way ListView its children; clicking position 1
        // selects the second way, which the order's payType shows as ALI.
        layOut(pay.getWindow().getDecorView());
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        tap(pay.findViewById(R.id.maincity_submit));
        // The order stays unpaid, so neither the district's owner nor the wallet changes.
        settle(() -> CityEndpoints.unpaidOrders().size() == 1);

        assertEquals("ALI", CityEndpoints.unpaidOrders().get(0).get("payType"));
        assertNull(CityEndpoints.ownerOf("北京市", "北京市", "海淀区"));
        assertEquals(new BigDecimal("100.00"), me.walletMoney);
    }
}
