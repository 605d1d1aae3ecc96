/*
 * Follows one red rain from start to finish in Robolectric: a rain with probability 100 and amount
 * 5.00 is stored, and the home card is tapped to start the rain screen. Falling packet views are
 * then tapped under a paused choreographer until one catch registers, after which the warehouse
 * screen opens the caught packet into the wallet and onto its detail page. Each started intent is
 * turned into its activity by hand, and each server effect is awaited with waitFor or settle
 * before anything is asserted. Only the server and the pinned position are set in setUp; the user
 * and the rain are created inside the test.
 */
package com.garrorix.yiqihong.hongbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.RainEndpoints;
import com.garrorix.yiqihong.server.RedRain;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongBaoRainActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongBaoWarehouseActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.view.hbrain.RedPacketsLayout;
import com.garrorix.yiqihong.view.pop.HongBaoRainRankPop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** The red rain of the home screen: a packet caught, counted by the server, ranked, opened from the warehouse to its page. */
@RunWith(RobolectricTestRunner.class)
public class RedRainTest {

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
    }

    @After
    public void tearDown() {
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
        StandInServer.stop();
    }

    @Test
    public void aRainCatchIsCountedRankedAndOpenedFromTheWarehouse() throws InterruptedException {
        User me = TestSupport.logIn("13800000001", "secret1", "10.00");
        long now = System.currentTimeMillis();
        // Begins 60000 ms before now and ends 3600000 ms after, so the home card shows the running
        // state straight away.
        RedRain rain = new RedRain("整点红包雨", now - 60000, now + 3600000, 1);
        rain.probability = 100;
        // With this amount the wallet goes from 10.00 to 15.00 once the caught packet is opened.
        rain.amount = new BigDecimal("5.00");
        StandInServer.store().rains().add(rain);

        // the rain card of the home screen, while the rain is on
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView rainTime = main.findViewById(R.id.rainTimeTxt);
        TestSupport.waitFor(() -> "火热进行中".equals(rainTime.getText().toString()));
        TestSupport.tap(main.findViewById(R.id.RedRainLL));
        Intent rainIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(HongBaoRainActivity.class.getName(), rainIntent.getComponent().getClassName());

        // tap falling packets until one spins (not shown empty or taken), then let it turn once
        ShadowChoreographer.setPaused(true); // animation frames come only as the clock is moved on
        Activity rainScreen = Robolectric.buildActivity(HongBaoRainActivity.class, rainIntent).setup().get();
        RedPacketsLayout packets = rainScreen.findViewById(R.id.redPacketsLayout);
        // Keyed by identity so each child view is tapped at most once across polls, regardless of
        // its class's equals.
        Set<View> tapped = Collections.newSetFromMap(new IdentityHashMap<>());
        TestSupport.waitFor(() -> {
            // Each poll moves the paused clock on by 20 ms, which is what lets packets fall and
            // new ones appear between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < packets.getChildCount(); i++) {
                ImageView packet = (ImageView) packets.getChildAt(i);
                if (tapped.add(packet)) {
                    Drawable before = packet.getDrawable();
                    packet.performClick();
                    // An unchanged drawable right after the click is the spin case; a changed one
                    // means shown empty or taken, and the loop moves on to other children.
                    if (packet.getDrawable() == before) {
                        return true;
                    }
                }
            }
            return false;
        });
        // Exactly one catch is recorded for this user on the server, even if several views were
        // tapped.
        TestSupport.settle(() -> RainEndpoints.get().caughtBy(me).size() == 1);

        // it flies to the warehouse; the only packet of the rain ends it with the ranking
        TextView houseNum = rainScreen.findViewById(R.id.houseNumTxt);
        // Both must hold together: the warehouse label reads 1 and the latest dialog is the
        // ranking, which the rain shows once its only packet is caught.
        TestSupport.settle(() -> "1".equals(houseNum.getText().toString())
                && ShadowDialog.getLatestDialog() instanceof HongBaoRainRankPop);
        Dialog ranking = ShadowDialog.getLatestDialog();
        // The ranking's rows arrive later, so its name view is polled for before its text is read.
        TestSupport.settle(() -> ranking.findViewById(R.id.nickNameTxt) != null);
        assertEquals(me.nickName, ((TextView) ranking.findViewById(R.id.nickNameTxt)).getText().toString());
        ranking.dismiss();

        // the warehouse holds it; opening it puts its money in the wallet
        rainScreen.findViewById(R.id.houseImage).performClick();
        Intent houseIntent = shadowOf(rainScreen).getNextStartedActivity();
        assertEquals(HongBaoWarehouseActivity.class.getName(), houseIntent.getComponent().getClassName());
        Activity house = Robolectric.buildActivity(HongBaoWarehouseActivity.class, houseIntent).setup().get();
        RecyclerView list = house.findViewById(R.id.recycler_view);
        TestSupport.settle(() -> list.getChildCount() == 1);
        // Tapping the only row opens it; the row's money label then shows the amount and is polled
        // before the wallet check.
        list.getChildAt(0).performClick();
        TestSupport.settle(() -> "¥ 5.0".equals(((TextView) list.getChildAt(0).findViewById(R.id.moneyTxt)).getText().toString()));
        // 10.00 from logIn plus the 5.00 rain amount.
        assertEquals(new BigDecimal("15.00"), me.walletMoney);
        // the page of the packet opened, handed the open's answer
        Intent pageIntent = shadowOf(house).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), pageIntent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HongbaoDetailActivity.class, pageIntent).setup().get();
        // The detail page fills in asynchronously, so even its money view is checked for null
        // before its text is read.
        TestSupport.settle(() -> page.findViewById(R.id.fm_hb_detail_money) != null
                && "5.00".equals(((TextView) page.findViewById(R.id.fm_hb_detail_money)).getText().toString()));
        assertEquals("整点红包雨", ((TextView) page.findViewById(R.id.fm_hb_detail_ad_title)).getText().toString());
        // sent by the rain's host, named after it; a like there is kept with the packet
        assertEquals("整点红包雨", ((TextView) page.findViewById(R.id.fm_hb_detail_whos)).getText().toString());
        page.findViewById(R.id.fm_hb_detail_zan_layout).performClick();
        // The likedBy set is the server's own object on the caught entry's packet, polled until it
        // holds the user id.
        Set<String> likes = RainEndpoints.get().caughtBy(me).get(0).packet.likedBy;
        TestSupport.settle(() -> likes.contains(me.userId));
    }
}
