package com.garrorix.yiqihong.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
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
    static Intent open(Class<?> activity, String transmitInfo, String title) {
        Intent intent = new Intent(MyApp.getInstance(), activity);
        intent.putExtra(BaseFragment.transmitTag, transmitInfo);
        intent.putExtra(BaseFragment.nextTitleTag, title);
        return intent;
    }

    @Test
    public void entriesOpenTheirScreens() {
        TestSupport.logIn("13800000001", "secret88", "0.00");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, open(SettingActivity.class, "", "设置")).setup().get();

        ListView entries = activity.findViewById(R.id.my_functions);
        assertEquals(4, entries.getAdapter().getCount());
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.about_us_version)).getText().toString());
        entries.performItemClick(null, 3, 3);
        AboutUsActivity about = AccountTest.launch(shadowOf(activity).getNextStartedActivity(), AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.base_title_title)).getText().toString());
        entries.performItemClick(null, 0, 0);
        assertEquals(ChooseChangePhonePwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
        FeedbackHost activity = Robolectric.buildActivity(FeedbackHost.class).setup().get();
        ((TextView) activity.findViewById(R.id.fm_feedback_msg)).setText("   ");
        AccountTest.tap(activity, R.id.fm_feedback_ok);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }
}
