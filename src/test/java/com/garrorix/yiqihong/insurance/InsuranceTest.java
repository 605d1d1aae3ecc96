/*
 * Exercises InsuranceActivity in Robolectric against StandInServer, with a user holding 10000.00
 * and one car registered under the plate every test uses. quote types a plate, taps the price
 * button and waits for the commercial total row. rows turns the quote list's adapter data into a
 * key/value map, and payDialog taps the pay button and returns the dialog it shows. The tests pay
 * from the wallet, try the two outside payment options, or enter bad plates, and reopen the screen
 * to read its records tab.
 */
package com.garrorix.yiqihong.insurance;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.insurance.InsuranceInfo;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.InsuranceEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.insurance.InsuranceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/** The insurance screen: a quote for the plate entered, buying it, and the policies bought. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    private User me;

    @Before
    public void setUp() {
        StandInServer.start();
        me = TestSupport.logIn("13800000001", "pw123456", "10000.00");
        // The only car the server knows; any other plate, as in the unknown-plate test, gets no
        // quote.
        InsuranceEndpoints.get().addCar("京A12345", "张三丰", "110101199001011234", "13900001234", "150000", 5, "1.6");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void aQuoteShowsThePriceComputedForThePlateEntered() {
        InsuranceActivity screen = open();
        quote(screen, "京A12345");
        Map<String, String> rows = rows(screen.findViewById(R.id.baojiaRcy));
        // The three totals 5414.85 + 950.0 + 360.0 make 6724.85, the amount the pay dialog shows
        // in the next test.
        assertEquals("5414.85", rows.get("商业险总额"));
        assertEquals("950.0", rows.get("交强险总额"));
        assertEquals("360.0", rows.get("车船税总额"));
        assertEquals("2459.0", rows.get("车损保费"));
        // The insured name comes back with its first character replaced by an asterisk.
        assertEquals("*三丰", rows.get("被保险人姓名"));
        assertEquals("报价获取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPolicyPaidFromTheWalletIsKeptInThePurchaseRecords() {
        InsuranceActivity screen = open();
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(5);
        quote(screen, "京A12345");
        Dialog pay = payDialog(screen);
        assertEquals("¥ 6724.85", text(pay, R.id.payMoneyTxt));
        click(pay.findViewById(R.id.walletLL));
        // walletLL selects the wallet before sureTxt confirms; 10000.00 minus 6724.85 leaves the
        // 3275.15 asserted.
        click(pay.findViewById(R.id.sureTxt));
        settle(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("3275.15"), me.walletMoney);
        assertTrue(InsuranceEndpoints.get().ordersOf(me).get(0).paid);
        assertEquals("6", InsuranceEndpoints.get().ordersOf(me).get(0).cityCode);

        // A freshly opened screen, so the records must come from the server rather than from the
        // screen that paid.
        InsuranceActivity again = open();
        // publishLuckyTxt moves the pager to page 1, which holds the records list.
        click(again.findViewById(R.id.publishLuckyTxt));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView history = again.findViewById(R.id.historyRcy);
        settle(() -> history.getChildCount() == 1);
        assertEquals("京A12345", text(history.getChildAt(0), R.id.carNumber));
        assertEquals("6724.85元", text(history.getChildAt(0), R.id.status));
    }

    @Test
    public void aPolicyNotPaidByWeChatOrAlipayStaysUnpaidAndOutOfTheRecords() {
        InsuranceActivity screen = open();
        quote(screen, "京A12345");
        Dialog weChat = payDialog(screen);
        click(weChat.findViewById(R.id.weixinLL));
        click(weChat.findViewById(R.id.sureTxt));
        settle(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Dialog alipay = payDialog(screen);
        click(alipay.findViewById(R.id.zhifubaoLL));
        click(alipay.findViewById(R.id.sureTxt));
        // Both attempts leave an order behind, the WeChat one despite its toast, and both stay
        // unpaid with the wallet untouched.
        settle(() -> InsuranceEndpoints.get().ordersOf(me).size() == 2);

        assertFalse(InsuranceEndpoints.get().ordersOf(me).get(0).paid);
        assertFalse(InsuranceEndpoints.get().ordersOf(me).get(1).paid);
        assertEquals(new BigDecimal("10000.00"), me.walletMoney);
        InsuranceActivity again = open();
        click(again.findViewById(R.id.publishLuckyTxt));
        // Reads the adapter count, not child views, and asserts at once: unpaid orders never enter
        // the records list.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.historyRcy)).getAdapter().getItemCount());
    }

    @Test
    public void aPlateInTheWrongFormOrUnknownGetsNoQuote() {
        InsuranceActivity screen = open();
        // The empty plate and the lowercase one fail inside the app: the toast is asserted right
        // after each click with no settle.
        for (String plate : new String[]{"", "京a12345"}) {
            type(screen, R.id.carnumber_et, plate);
            click(screen.findViewById(R.id.getPrice));
            assertEquals("请输入正确的车牌号(字母大写)", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) screen.findViewById(R.id.carnumber_et)).setText("沪B54321");
        click(screen.findViewById(R.id.getPrice));
        settle(() -> "未查到该车辆信息".equals(ShadowToast.getTextOfLatestToast()));
        // rows() of an empty adapter is an empty map, so no quote was shown.
        assertTrue(rows(screen.findViewById(R.id.baojiaRcy)).isEmpty());
    }

    static Dialog payDialog(InsuranceActivity screen) {
        click(screen.findViewById(R.id.getPayInfo));
        return ShadowDialog.getLatestDialog();
    }

    static InsuranceActivity open() {
        return TestSupport.open(InsuranceActivity.class, "", "购买保险");
    }

    static void quote(InsuranceActivity screen, String plate) {
        type(screen, R.id.carnumber_et, plate);
        screen.findViewById(R.id.getPrice).performClick();
        // Polls until the commercial total row exists, which marks the quote as loaded.
        settle(() -> rows(screen.findViewById(R.id.baojiaRcy)).containsKey("商业险总额"));
    }

    /** The key/value rows the quote list holds. */
    static Map<String, String> rows(RecyclerView list) {
        Map<String, String> rows = new LinkedHashMap<>();
        // The adapter must be a BaseQuickAdapter of InsuranceInfo items; LinkedHashMap keeps the
        // list order, and a repeated key keeps its last value.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            rows.put(((InsuranceInfo) row).getKey(), ((InsuranceInfo) row).getValue());
        }
        return rows;
    }
}
