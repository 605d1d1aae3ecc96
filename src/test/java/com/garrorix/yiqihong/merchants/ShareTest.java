/*
 * Drives the merchant detail screen's share dialog under Robolectric. setUp starts the server,
 * logs one account in and publishes a merchant, and the test then logs in a second account before
 * opening the list and the merchant's detail row. With no WeChat on the device, both share targets
 * only raise a "not installed" toast and leave the dialog open, and the server's share count stays
 * at zero. Cancel then dismisses the dialog, and tearDown stops the server so each test starts
 * from an empty one.
 */
package com.garrorix.yiqihong.merchants;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.inDialog;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static com.garrorix.yiqihong.merchants.MerchantScreens.openRow;
import static com.garrorix.yiqihong.merchants.MerchantScreens.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.MerchantEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.merchants.MerchantsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a merchant's page (YQHShareDialog, ShareWayItemAdapter, WechatShareTools) with no WeChat here. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        TestSupport.logIn("13800000001", "secret1", "0.00");
        // Logging in comes before publish, so the merchant is published while this first account
        // is the logged-in one.
        publish("火锅加盟");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void sharingToWeChatSaysItIsNotInstalledAndTheShareCountStays() throws Exception {
        TestSupport.logIn("13800000002", "secret2", "0.00");
        MerchantsHostActivity list = launch(MerchantsHostActivity.class, new Intent());
        MerchantsDetailActivity detail = launch(MerchantsDetailActivity.class, openRow(list, "火锅加盟"));
        // The share count is only read once rootLL is visible, which ties the check to the detail
        // having been shown.
        waitFor(() -> detail.findViewById(R.id.rootLL).getVisibility() == View.VISIBLE);
        assertEquals("分享次数：0", text(detail, R.id.shareTxt));

        click(detail.findViewById(R.id.shareImage));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Share targets are found by their label text, and the clickable item is the label's
        // parent row, hence getParent.
        click((View) inDialog(share, "朋友圈").getParent());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next assertion prove that the WeChat target raised
        // its own toast, rather than reading the Moments one again.
        ShadowToast.reset();
        tap((View) inDialog(share, "微信").getParent());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
        // investShareCount on the first merchant is read from the server's own records, so it
        // shows that neither failed share reached the server.
        assertEquals(0, MerchantEndpoints.merchants().get(0).get("investShareCount"));

        click(inDialog(share, "取消"));
        assertTrue(!share.isShowing());
    }
}
