/*
 * Exercises the merchant detail screen against StandInServer. setUp logs in a publisher, publishes
 * one merchant titled 火锅加盟 and keeps its investId. Tests then either log in as a visitor or stay
 * the publisher. They reach the detail screen from the host list or from MyMerchantsActivity. They
 * check both the screen text and what MerchantEndpoints records.
 */
package com.garrorix.yiqihong.merchants;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.inDialog;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.logInAgain;
import static com.garrorix.yiqihong.TestSupport.shown;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.type;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.merchants.MerchantScreens.openRow;
import static com.garrorix.yiqihong.merchants.MerchantScreens.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.MerchantEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.merchants.CommentListActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MerchanstPayActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MerchantsDetailActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.SeeHistoryMerchantsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A merchant's page as a visitor and as its publisher: browse, message, call, history, recharge. */
@RunWith(RobolectricTestRunner.class)
public class MerchantsDetailTest {
    private String investId;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        TestSupport.logIn("13800000001", "secret1", "0.00");
        publish("火锅加盟");
        // As the only merchant, index 0 is the one just published.
        investId = (String) MerchantEndpoints.merchants().get(0).get("investId");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * openRow yields the intent started by tapping the titled row. The detail activity is launched
     * from it and counts as loaded once rootLL becomes visible.
     */
    private MerchantsDetailActivity openFromList() throws Exception {
        MerchantsHostActivity list = launch(MerchantsHostActivity.class, new Intent());
        MerchantsDetailActivity detail = launch(MerchantsDetailActivity.class, openRow(list, "火锅加盟"));
        waitFor(() -> detail.findViewById(R.id.rootLL).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void visitorSeesTheMerchantAndItIsKeptInHistory() throws Exception {
        // A second account is used so the visit is recorded as a visitor's rather than the
        // publisher's own.
        TestSupport.logIn("13800000002", "secret2", "0.00");
        MerchantsDetailActivity detail = openFromList();

        assertEquals("火锅加盟", text(detail, R.id.investTitleTxt));
        assertEquals("餐饮", text(detail, R.id.categoryTxt));
        assertEquals(1, ((BGABanner) detail.findViewById(R.id.bgaBanner)).getItemCount());
        // The browse count rises asynchronously, so it is polled. 1 is this single visit.
        waitFor(() -> Integer.valueOf(1).equals(MerchantEndpoints.merchants().get(0).get("investBrowseCount")));
        tap(detail.findViewById(R.id.collectionImage));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // History is opened directly, so the entry there can only come from the visit above.
        SeeHistoryMerchantsActivity history = launch(SeeHistoryMerchantsActivity.class, new Intent());
        waitFor(() -> shown(history, "火锅加盟") != null);
    }

    @Test
    public void messageLeftByVisitorShowsToPublisherAndVisitorCanCall() throws Exception {
        TestSupport.logIn("13800000002", "secret2", "0.00");
        MerchantsDetailActivity detail = openFromList();
        type(detail, R.id.nameInput, "李四");
        type(detail, R.id.phoneInput, "13700000000");
        click(detail.findViewById(R.id.btnSubmitMessage));
        // Name and phone alone are rejected with the address toast before any message is stored.
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.addressInput, "杭州市延安路1号");
        type(detail, R.id.messageInput, "想加盟");
        click(detail.findViewById(R.id.btnSubmitMessage));
        waitFor(() -> "提交留言成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the message input is disabled, so the same visitor cannot post
        // again from this screen.
        assertFalse(detail.findViewById(R.id.messageInput).isEnabled());

        click(detail.findViewById(R.id.jiaMengLL));
        click(inDialog(ShadowDialog.getLatestDialog(), "确定"));
        Intent call = shadowOf(detail).getNextStartedActivity();
        // The dialled number is not the 13700000000 typed into the form, so it comes from the
        // merchant's data rather than the message.
        assertEquals("tel:13900000000", call.getDataString());

        // logInAgain switches back to the publisher, who then sees the visitor's message on the
        // publisher's own copy of the page.
        logInAgain("13800000001", "secret1");
        MyMerchantsActivity mine = MerchantScreens.mine();
        MerchantsDetailActivity own = launch(MerchantsDetailActivity.class, openRow(mine, "火锅加盟"));
        waitFor(() -> "想加盟".equals(text(own, R.id.messageDesTxt)));
        click(own.findViewById(R.id.moreCommentTxt));
        // The comment list is launched from the intent recorded by the more-comments click.
        CommentListActivity comments = launch(CommentListActivity.class, shadowOf(own).getNextStartedActivity());
        waitFor(() -> shown(comments, "想加盟") != null);
    }

    @Test
    public void theRankingDialogStartsFromThePricePerClick() throws Exception {
        MyMerchantsActivity mine = MerchantScreens.mine();
        MerchantsDetailActivity own = launch(MerchantsDetailActivity.class, openRow(mine, "火锅加盟"));
        waitFor(() -> "火锅加盟".equals(text(own, R.id.investTitleTxt)));
        click(own.findViewById(R.id.btnUpRanking));
        // For a freshly published merchant, the ranking dialog's input is prefilled with 0.5.
        assertEquals("0.5", text(ShadowDialog.getLatestDialog(), R.id.inputTxt));
    }

    @Test
    public void rechargeUnder100IsRefusedAndAnOrderStaysUnpaid() throws Exception {
        MyMerchantsActivity mine = MerchantScreens.mine();
        MerchantsDetailActivity own = launch(MerchantsDetailActivity.class, openRow(mine, "火锅加盟"));
        waitFor(() -> "火锅加盟".equals(text(own, R.id.investTitleTxt)));
        click(own.findViewById(R.id.btnRecharge));
        MerchanstPayActivity pay = launch(MerchanstPayActivity.class, shadowOf(own).getNextStartedActivity());

        type(pay, R.id.payMoneyTxt, "50");
        tap(pay.findViewById(R.id.maincity_submit));
        assertEquals("至少充值100元", ShadowToast.getTextOfLatestToast());
        // The refused 50 creates no order. The count stays at the single order that already exists
        // after setUp.
        assertEquals(1, MerchantEndpoints.ordersOf(investId).size());

        type(pay, R.id.payMoneyTxt, "200");
        tap(pay.findViewById(R.id.maincity_submit));
        // 200 passes the minimum and creates an order. Payment then stops at the missing-app
        // toast.
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = MerchantEndpoints.ordersOf(investId);
        assertEquals(2, orders.size());
        // The new order is the second one, carries 200 and stays unpaid because payment never went
        // through.
        assertEquals(200, ((Number) orders.get(1).get("amount")).intValue());
        assertEquals(false, orders.get(1).get("paid"));
    }
}
