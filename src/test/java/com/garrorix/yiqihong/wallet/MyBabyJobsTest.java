/*
 * Tests the my-baby screen against StandInServer. Invitations made through BabyEndpoints set up
 * first- and second-level invited users, and the screen's counts and per-level lists are checked.
 * A second test answers the screen's scan request with a url carrying another user's bindingCode.
 * It then checks that the owner's space opens and that the owner counts one first-level user
 * afterwards.
 */
package com.garrorix.yiqihong.wallet;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.texts;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.BabyEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.baby.BabyListActivity;
import com.garrorix.yiqihong.ui.activity.myself.mybaby.MyBabyActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My invited users by level, and a scanned recommend code that binds its owner as my recommender. */
@RunWith(RobolectricTestRunner.class)
public class MyBabyJobsTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Activity launchMyBaby() {
        // Opens the screen from the 我的宝宝 entry of settings, as a user would.
        return TestSupport.fromSettings("我的宝宝", MyBabyActivity.class);
    }

    /** The baby list the tap opened, once its users have arrived. */
    private static List<String> listOpened(Activity myBaby, String level) {
        // Pops the intent the last tap queued and checks that it targets BabyListActivity with the
        // level under transmitTag. It then launches the list and waits for any text. The list is
        // read again after the wait, so the returned texts are the loaded ones.
        Intent next = shadowOf(myBaby).getNextStartedActivity();
        assertEquals(BabyListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(level, next.getStringExtra(BaseFragment.transmitTag));
        Activity list = launch(BabyListActivity.class, next);
        View recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> texts(recycler).size() > 0);
        return texts(recycler);
    }

    @Test
    public void invitedUsersShowByLevelWithTheirCounts() {
        User me = TestSupport.logIn("13800002222", "secret123", "0.00");
        User son = StandInServer.addUser("13800003333", "pass1234", "大宝甲", "0.00");
        User grandSon = StandInServer.addUser("13800004444", "pass1234", "小宝乙", "0.00");
        // me invites son and son invites grandSon, so son is my first-level user and grandSon my
        // second-level user, and each count reads 1人.
        BabyEndpoints.invite(me, son);
        BabyEndpoints.invite(son, grandSon);

        Activity myBaby = launchMyBaby();
        // The first-level count and the earnings total are both awaited, since they only show once
        // the screen's data has arrived.
        waitFor(() -> "1人".equals(text(myBaby, R.id.fm_my_baby_dabao_count))
                && "0.00".equals(text(myBaby, R.id.fm_my_baby_shouyi_total)));
        assertEquals("1人", text(myBaby, R.id.fm_my_baby_erbao_count));

        tap(myBaby.findViewById(R.id.fm_my_baby_dabao));
        // Level "1" must list son and not grandSon, and level "2" the reverse. The list strings
        // become the failure messages.
        List<String> sons = listOpened(myBaby, "1");
        assertTrue(sons.toString(), sons.contains("大宝甲"));
        assertFalse(sons.toString(), sons.contains("小宝乙"));

        tap(myBaby.findViewById(R.id.fm_my_baby_erbao));
        List<String> grandSons = listOpened(myBaby, "2");
        assertTrue(grandSons.toString(), grandSons.contains("小宝乙"));
        assertFalse(grandSons.toString(), grandSons.contains("大宝甲"));
    }

    @Test
    public void aScannedRecommendCodeBindsItsOwnerAndOpensItsSpace() {
        TestSupport.logIn("13800002222", "secret123", "0.00");
        User teacher = StandInServer.addUser("13800005555", "pass1234", "师父", "0.00");
        Activity myBaby = launchMyBaby();

        tap(myBaby.findViewById(R.id.fm_my_baby_bind));
        // The bind tap starts the scan for a result, and the same intent is also the next started
        // one.
        Intent scan = shadowOf(myBaby).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        assertEquals(scan, shadowOf(myBaby).getNextStartedActivity());
        // The scan result is a url whose bindingCode query value is the teacher's code.
        shadowOf(myBaby).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://share.example/shareBaby.html?bindingCode=" + teacher.bindingCode));
        Activity space = TestSupport.openNext(myBaby, PersonalSpaceActivity.class);
        TestSupport.settle(() -> "师父".equals(text(space, R.id.nickNameTxt)));

        // Logged in again as the teacher, the teacher's screen now counts the binding user as one
        // first-level user.
        TestSupport.logInAgain("13800005555", "pass1234");
        Activity teachers = launchMyBaby();
        waitFor(() -> "1人".equals(text(teachers, R.id.fm_my_baby_dabao_count)));
    }
}
