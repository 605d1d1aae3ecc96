/*
 * Tests social features between two server users: following her from her space, which shows in my
 * follows, her fans and her new-follow messages where she follows back; unfollowing from her space
 * and from my follows list; and her visitors list and the packets she sent, shown in her space.
 * setUp creates both users and logs in as me last, so each test starts as me. logInAgain switches
 * the session between them. SendSteps supplies the server, the location and the map places, so
 * packets go through the real send screens.
 */
package com.garrorix.yiqihong.profile;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.logInAgain;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.rowWithText;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.profile.Screens.list;
import static com.garrorix.yiqihong.profile.Screens.row;
import static com.garrorix.yiqihong.profile.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.send.SendSteps;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.ProfileEndpoints;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MessageActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.MyFansActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.MyFollowActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.myspace.MyVisitorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A user's space, follows, fans, new follows and visitors. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * The server's records for both users, read and changed directly by the tests.
     */
    private User me;
    private User her;

    @Before
    public void setUp() {
        SendSteps.setUp();
        her = TestSupport.logIn("13900000002", "secret2", "20.00");
        // Her signature is what herSpace waits on to know her page has loaded.
        her.description = "发红包的小店";
        // Logging in as me last leaves me as the current user.
        me = TestSupport.logIn("13900000001", "secret1", "0.00");
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    /** Her space as a red packet's getter list opens it. */
    private PersonalSpaceActivity herSpace() {
        PersonalSpaceActivity space = open(PersonalSpaceActivity.class, her.userId, "个人空间");
        // Her signature shows only once her profile has arrived from the server.
        settle(() -> "发红包的小店".equals(text(space, R.id.signatureTxt)));
        return space;
    }

    @Test
    public void followingShowsInMyFollowsAndHerFans() {
        PersonalSpaceActivity space = herSpace();
        // Before any follow, her space shows the unfollowed state.
        assertTrue(shown(space.getWindow().getDecorView(), R.id.unFollowLL));
        tap(space.findViewById(R.id.followFl));
        settle(() -> shown(space.getWindow().getDecorView(), R.id.followLL));
        assertTrue(ProfileEndpoints.current().isFollowing(me, her));

        PersonalSpaceActivity mine = open(PersonalSpaceActivity.class, me.userId, "");
        // twoTxt is the count behind myFollowLL, and it must reach 1.
        settle(() -> "1".equals(text(mine, R.id.twoTxt)));
        tap(mine.findViewById(R.id.myFollowLL));
        MyFollowActivity follows = launch(MyFollowActivity.class, shadowOf(mine).getNextStartedActivity());
        // row stays null until the list has bound that adapter position.
        settle(() -> row(follows, 0) != null);
        assertEquals("用户0002", text(row(follows, 0), R.id.nickNameTxt));
        assertTrue(shown(row(follows, 0), R.id.followLL));

        // Switches to her session. Her screens below count me as a fan.
        logInAgain(her.phone, her.password);
        PersonalSpaceActivity hers = open(PersonalSpaceActivity.class, her.userId, "");
        // threeTxt is the count behind fansLL.
        settle(() -> "1".equals(text(hers, R.id.threeTxt)));
        tap(hers.findViewById(R.id.fansLL));
        MyFansActivity fans = launch(MyFansActivity.class, shadowOf(hers).getNextStartedActivity());
        settle(() -> row(fans, 0) != null);
        assertEquals("用户0001", text(row(fans, 0), R.id.nickNameTxt));
        // The fan row shows the unfollowed state because she does not follow me yet.
        assertTrue(shown(row(fans, 0), R.id.unFollowLL));

        // Her new follows, in her messages: she follows me back.
        MessageActivity messages = open(MessageActivity.class, "0", "消息");
        tap(messages.findViewById(R.id.followLL));
        settle(() -> row(messages, 0) != null);
        // 加关注 must turn into 已关注 once her follow-back reaches the server.
        assertEquals("加关注", text(row(messages, 0), R.id.isFollowTxt));
        tap(row(messages, 0).findViewById(R.id.followLL));
        settle(() -> "已关注".equals(text(row(messages, 0), R.id.isFollowTxt)));
        assertTrue(ProfileEndpoints.current().isFollowing(her, me));
    }

    @Test
    public void unfollowingFromHerSpaceAndFromMyFollows() {
        PersonalSpaceActivity space = herSpace();
        // followFl toggles, so two taps follow and then unfollow.
        tap(space.findViewById(R.id.followFl));
        settle(() -> shown(space.getWindow().getDecorView(), R.id.followLL));
        tap(space.findViewById(R.id.followFl));
        settle(() -> shown(space.getWindow().getDecorView(), R.id.unFollowLL));
        assertFalse(ProfileEndpoints.current().isFollowing(me, her));

        // Follows again so that my follows list has a row to remove.
        tap(space.findViewById(R.id.followFl));
        settle(() -> ProfileEndpoints.current().isFollowing(me, her));
        MyFollowActivity follows = open(MyFollowActivity.class, "", "我的关注");
        settle(() -> row(follows, 0) != null);
        tap(row(follows, 0).findViewById(R.id.doGuanFl));
        // Unfollowing from the list goes through a confirmation dialog first.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定取消对该用户的关注？", shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The list is empty once the unfollow completes. Its adapter is read as BaseQuickAdapter
        // to reach the data.
        settle(() -> ((BaseQuickAdapter<?, ?>) list(follows).getAdapter()).getData().isEmpty());
        assertFalse(ProfileEndpoints.current().isFollowing(me, her));
    }

    @Test
    public void myVisitShowsInHerVisitorsAndThePacketsSheSentInHerSpace() throws Exception {
        // She sends two packets of her own through the send screens.
        logInAgain(her.phone, her.password);
        Packet first = SendSteps.send("开业红包");
        SendSteps.send("周年红包");
        logInAgain(me.phone, me.password);
        PersonalSpaceActivity space = herSpace();
        settle(() -> rowWithText(list(space), "开业红包") != null);
        assertNotNull(rowWithText(list(space), "周年红包"));
        tap(rowWithText(list(space), "开业红包"));
        Intent page = shadowOf(space).getNextStartedActivity();
        assertEquals(HongbaoDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(first.id),
                JSON.parseObject(page.getStringExtra(BaseFragment.transmitTag)).getString("redpackId"));

        logInAgain(her.phone, her.password);
        // Her visitors list is opened with her id, the way her space is opened.
        VisitorsHost visitors = open(VisitorsHost.class, her.userId, "我的访客");
        settle(() -> row(visitors, 0) != null);
        assertEquals("用户0001", text(row(visitors, 0), R.id.nickNameTxt));
        tap(row(visitors, 0));
        Intent next = shadowOf(visitors).getNextStartedActivity();
        assertEquals(PersonalSpaceActivity.class.getName(), next.getComponent().getClassName());
        // A visitor row passes the visitor's id as the plain transmitTag string, not as JSON.
        assertEquals(me.userId, next.getStringExtra(BaseFragment.transmitTag));
    }

    /** No screen of the app hosts MyVisitorFragment; it reads the space owner's id as others do. */
    public static class VisitorsHost extends BaseActivity {
        @Override
        protected BaseFragment createFragment() {
            // BaseActivity shows whatever fragment this returns, so the visitors fragment can be
            // opened like any screen.
            return new MyVisitorFragment();
        }
    }
}
