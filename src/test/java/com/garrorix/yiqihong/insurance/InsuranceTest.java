package com.garrorix.yiqihong.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.insurance.InsuranceInfo;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.InsuranceEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.insurance.InsuranceActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The insurance screen: a quote for the plate entered, buying it, and the policies bought. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    private User me;

    @Before
    public void setUp() {
        StandInServer.start();
        me = TestSupport.logIn("13800000001", "pw123456", "10000.00");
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
        assertEquals("5414.85", rows.get("商业险总额"));
        assertEquals("950.0", rows.get("交强险总额"));
        assertEquals("360.0", rows.get("车船税总额"));
        assertEquals("2459.0", rows.get("车损保费"));
        assertEquals("*三丰", rows.get("被保险人姓名"));
        assertEquals("报价获取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPolicyPaidFromTheWalletIsKeptInThePurchaseRecords() {
        InsuranceActivity screen = open();
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(5);
        quote(screen, "京A12345");
        Dialog pay = payDialog(screen);
        assertEquals("¥ 6724.85", ((TextView) pay.findViewById(R.id.payMoneyTxt)).getText().toString());
        tap(pay.findViewById(R.id.walletLL));
        tap(pay.findViewById(R.id.sureTxt));
        settle(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("3275.15"), me.walletMoney);
        assertTrue(InsuranceEndpoints.get().ordersOf(me).get(0).paid);
        assertEquals("6", InsuranceEndpoints.get().ordersOf(me).get(0).cityCode);

        InsuranceActivity again = open();
        tap(again.findViewById(R.id.publishLuckyTxt));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView history = again.findViewById(R.id.historyRcy);
        settle(() -> history.getChildCount() == 1);
        assertEquals("京A12345", ((TextView) history.getChildAt(0).findViewById(R.id.carNumber)).getText().toString());
        assertEquals("6724.85元", ((TextView) history.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aPolicyNotPaidByWeChatOrAlipayStaysUnpaidAndOutOfTheRecords() {
        InsuranceActivity screen = open();
        quote(screen, "京A12345");
        Dialog weChat = payDialog(screen);
        tap(weChat.findViewById(R.id.weixinLL));
        tap(weChat.findViewById(R.id.sureTxt));
        settle(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Dialog alipay = payDialog(screen);
        tap(alipay.findViewById(R.id.zhifubaoLL));
        tap(alipay.findViewById(R.id.sureTxt));
        settle(() -> InsuranceEndpoints.get().ordersOf(me).size() == 2);

        assertFalse(InsuranceEndpoints.get().ordersOf(me).get(0).paid);
        assertFalse(InsuranceEndpoints.get().ordersOf(me).get(1).paid);
        assertEquals(new BigDecimal("10000.00"), me.walletMoney);
        InsuranceActivity again = open();
        tap(again.findViewById(R.id.publishLuckyTxt));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.historyRcy)).getAdapter().getItemCount());
    }

    @Test
    public void aPlateInTheWrongFormOrUnknownGetsNoQuote() {
        InsuranceActivity screen = open();
        for (String plate : new String[]{"", "京a12345"}) {
            ((EditText) screen.findViewById(R.id.carnumber_et)).setText(plate);
            tap(screen.findViewById(R.id.getPrice));
            assertEquals("请输入正确的车牌号(字母大写)", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) screen.findViewById(R.id.carnumber_et)).setText("沪B54321");
        tap(screen.findViewById(R.id.getPrice));
        settle(() -> "未查到该车辆信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(screen.findViewById(R.id.baojiaRcy)).isEmpty());
    }

    static Dialog payDialog(InsuranceActivity screen) {
        tap(screen.findViewById(R.id.getPayInfo));
        return ShadowDialog.getLatestDialog();
    }

    static void tap(View view) {
        view.performClick();
        settle(() -> true);
    }

    static InsuranceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class);
        intent.putExtra(BaseFragment.transmitTag, "");
        intent.putExtra(BaseFragment.nextTitleTag, "购买保险");
        InsuranceActivity screen = Robolectric.buildActivity(InsuranceActivity.class, intent).setup().get();
        settle(() -> true);
        return screen;
    }

    static void quote(InsuranceActivity screen, String plate) {
        ((EditText) screen.findViewById(R.id.carnumber_et)).setText(plate);
        screen.findViewById(R.id.getPrice).performClick();
        settle(() -> rows(screen.findViewById(R.id.baojiaRcy)).containsKey("商业险总额"));
    }

    static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    /** The key/value rows the quote list holds. */
    static Map<String, String> rows(RecyclerView list) {
        Map<String, String> rows = new LinkedHashMap<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            rows.put(((InsuranceInfo) row).getKey(), ((InsuranceInfo) row).getValue());
        }
        return rows;
    }
}
