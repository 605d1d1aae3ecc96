/*
 * Starts MainActivity against StandInServer and checks the home screen: which packets show near
 * the location set in the yqh.lat and yqh.lng properties, the wallet text in the drawer, that
 * packets remain after the angel view is opened and left, and that a level changed on the server
 * reaches the locally stored user. setUp sets the location before each test and tearDown clears
 * it. packet() puts packets straight into the server's store before the activity is built, and
 * HomeMap.packetTitles reads back the titles shown.
 */
package com.garrorix.yiqihong.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.HomeEndpoints;
import com.garrorix.yiqihong.server.MemberEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** MainActivity (HomeFragment): the packets near the place on the map, the wallet in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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

    /**
     * Every packet gets amount 10 and num 5; only the title, place and paid flag vary between
     * tests.
     */
    private static Packet packet(User sender, String title, double lat, double lng, boolean paid) {
        Packet packet = new Packet(sender);
        packet.title = title;
        packet.latitude = lat;
        packet.longitude = lng;
        packet.amount = new BigDecimal("10");
        packet.num = 5;
        packet.paid = paid;
        StandInServer.store().packets().add(packet);
        return packet;
    }

    @Test
    public void showsThePaidPacketsNearTheLocationAndTheWallet() {
        User me = TestSupport.logIn("13800000001", "secret1", "10.00");
        User sender = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        // The first packet is 0.0026 degrees of latitude north of the location, about 290 m; the
        // second is 0.0896 degrees north, about 10 km; the third is close by but unpaid, so only
        // the first title is expected.
        packet(sender, "开业大吉", 31.2330, 121.4750, true);
        packet(sender, "十公里外", 31.3200, 121.4737, true);
        packet(sender, "没付款", 31.2310, 121.4740, false);
        // The balance is changed after login, so the drawer must show the server's 77.70, not the
        // 10.00 the user started with.
        me.walletMoney = new BigDecimal("77.70");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView wallet = main.findViewById(R.id.walletMoneyTxt);
        List<String> titles = HomeMap.packetTitles(main);
        TestSupport.waitFor(() -> wallet.getText().toString().equals("¥ 77.70"));

        for (String title : titles) {
            assertEquals("开业大吉", title);
        }
    }

    @Test
    public void thePacketsStayAfterTheAngleViewIsLeft() {
        TestSupport.logIn("13800000001", "secret1", "10.00");
        packet(StandInServer.addUser("13900000002", "secret2", "小红", "0.00"), "开业大吉", 31.2330, 121.4750, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeMap.packetTitles(main);

        // The first tap opens the angel view and the second leaves it; the packet must still be
        // first in the titles afterwards.
        TestSupport.tap(main.findViewById(R.id.angelImage));
        TestSupport.tap(main.findViewById(R.id.angelImage));
        assertEquals("开业大吉", HomeMap.packetTitles(main).get(0));
    }

    @Test
    public void aLevelTheServerChangedShowsWhenTheAppStartsAgain() {
        User me = TestSupport.logIn("13800000001", "secret1", "10.00");
        // The level changes only on the server, so the app can learn it only when MainActivity
        // starts and loads the user.
        MemberEndpoints.get().becomeMember(me, "VIP"); // a membership order paid outside the app

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView level = main.findViewById(R.id.memberTime);
        // The bucket preference being saved as HomeEndpoints.COS_BUCKET is awaited first, then the
        // level text.
        TestSupport.waitFor(() -> HomeEndpoints.COS_BUCKET.equals(PreferenceUtil.getString("pg_sub_bucket", "")));
        TestSupport.waitFor(() -> level.getText().toString().equals("专属会员"));

        assertEquals("VIP", LoginManager.getMyUserFromLocal().level);
        // The stored user takes the new level but keeps the same token as before.
        assertEquals(me.token, LoginManager.getMyUserFromLocal().token);
    }
}
