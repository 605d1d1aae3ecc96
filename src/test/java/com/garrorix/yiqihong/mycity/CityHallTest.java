/*
 * Runs the city hall flow under Robolectric against StandInServer. Another user gets a district
 * through CityEndpoints.sell, then the logged-in user opens the hall, checks the deal list,
 * switches to the hot-cities tab, opens that city's page and then its history. Each screen is
 * launched from the intent the previous screen started, so the steps must run in this order.
 * settle waits for texts that load after a screen opens.
 */
package com.garrorix.yiqihong.mycity;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.mycity.CityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.CityEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityDealActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityHallActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hall: the deals made and the hot cities; a hot city's page and its history. */
@RunWith(RobolectricTestRunner.class)
public class CityHallTest {

    @Before
    public void setUp() {
        // start here and stop in tearDown bracket every test.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void theHallListsTheDealAndTheHotCityWhosePageShowsItsOwnersAndHistory() {
        User other = StandInServer.addUser("13900000002", "pw123456", "王五", "50.00");
        // Gives the hall exactly one deal and one hot city to list.
        CityEndpoints.sell(other, "北京市", "北京市", "朝阳区");
        TestSupport.logIn("13800000001", "pw123456", "100.00");
        Activity hall = open(MainCityHallActivity.class, "", "");
        // The deal row is matched only by visible texts: the joined city and district, 系统, the
        // other user's name and 5.00.
        settle(() -> texts(hall.getWindow().getDecorView()).containsAll(Arrays.asList("北京市朝阳区", "系统", "王五", "5.00")));

        // The tab strip is the first child of fm_findmain, and its second child must be the
        // hot-cities tab, so a change to this layout breaks these casts.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hall.findViewById(R.id.fm_findmain)).getChildAt(0);
        assertEquals("热门城市", ((TextView) tabs.getChildAt(1)).getText().toString());
        tap(tabs.getChildAt(1));
        ViewGroup pager = hall.findViewById(R.id.viewpager);
        // Waits until the hot list has bound a row before climbing from it.
        settle(() -> pager.findViewById(R.id.item_charts_amount) != null);
        // Two getParent steps go from the amount text through its row up to the list, which
        // assumes the amount sits directly in the row's root view.
        RecyclerView hot = (RecyclerView) pager.findViewById(R.id.item_charts_amount).getParent().getParent();
        // This tab shows 6.00 where the deal list showed 5.00.
        assertTrue(texts(hot).containsAll(Arrays.asList("王五", "北京市朝阳区", "6.00")));

        tap(hot.getChildAt(0));
        // The tap only records an intent, and launch builds the detail page from it.
        Activity page = launch(MainCityDetailActivity.class, shadowOf(hall).getNextStartedActivity());
        View history = page.findViewById(R.id.fm_citydetail_jiaoyi_his);
        settle(() -> history.getVisibility() == View.VISIBLE);
        assertEquals("王五", ((TextView) page.findViewById(R.id.fm_citydetail_getter_name)).getText().toString());
        // The page shows the other user as owner, with the same 6.00 as the hot list.
        assertEquals("6.00", ((TextView) page.findViewById(R.id.fm_citydetail_getter_amount)).getText().toString());

        tap(history);
        Activity deals = launch(MainCityDealActivity.class, shadowOf(page).getNextStartedActivity());
        // 当前城主 labels the current owner on the history screen.
        settle(() -> texts(deals.getWindow().getDecorView()).containsAll(Arrays.asList("当前城主", "王五", "5.00")));
    }
}
