/*
 * Checks the settings list and the feedback form; each test runs between StandInServer.start and
 * StandInServer.stop. The list tests click entries by position, then read the intent the click
 * queued from the shadow activity, so the target screen is usually not run. The one exception is
 * the about screen, which is launched so its title can be read. FeedbackHost lets Robolectric
 * build FeedbackFragment inside a BaseActivity of its own.
 */
package com.garrorix.yiqihong.settings;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.StartActivity;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.ui.activity.myself.about.AboutUsActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ChooseChangePhonePwdActivity;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.feedback.FeedbackFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The extras the app's screens open one another with (BaseFragment.disNextActivity). */
    @Test
    public void entriesOpenTheirScreens() {
        TestSupport.logIn("13800000001", "secret88", "0.00");
        SettingActivity activity = open(SettingActivity.class, "", "设置");

        ListView entries = activity.findViewById(R.id.my_functions);
        // The list holds 8 entries. Position 0 and position 3 are used below, and positions 4 to 7
        // are walked by the logged-out test.
        assertEquals(8, entries.getAdapter().getCount());
        assertEquals("V1.0.0", text(activity, R.id.about_us_version));
        // The view argument is null; only the position and id are passed, both 3 here.
        entries.performItemClick(null, 3, 3);
        // AccountTest.launch starts the queued intent, so the about screen's title can be read.
        AboutUsActivity about = AccountTest.launch(shadowOf(activity).getNextStartedActivity(), AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.base_title_title));
        entries.performItemClick(null, 0, 0);
        // getNextStartedActivity removes each intent it returns, so this call sees only the intent
        // from the position 0 click.
        assertEquals(ChooseChangePhonePwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A logged-out user's taps on the entries of their own packets, babies, merchants and shop open the start screen. */
    @Test
    public void ownEntriesSendALoggedOutUserToTheStart() {
        // No logIn comes before this, so the screen opens for a logged-out user.
        SettingActivity activity = open(SettingActivity.class, "", "设置");
        ListView entries = activity.findViewById(R.id.my_functions);
        // Positions 4 through 7 must each queue a StartActivity intent. Each one is popped and
        // checked before the next click.
        for (int position = 4; position < 8; position++) {
            entries.performItemClick(null, position, position);
            assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** No screen of the app opens the feedback form; here it stands in its own shell. */
    public static class FeedbackHost extends BaseActivity {
        @Override
        protected BaseFragment createFragment() {
            return new FeedbackFragment();
        }
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before findViewById.
        FeedbackHost activity = Robolectric.buildActivity(FeedbackHost.class).setup().get();
        ((TextView) activity.findViewById(R.id.fm_feedback_msg)).setText("   ");
        AccountTest.tap(activity, R.id.fm_feedback_ok);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }
}
