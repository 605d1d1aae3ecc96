/*
 * Exercises the invite-income page against StandInServer, which is started before and stopped
 * after every test. Each test builds a referral tree with BabyEndpoints.invite and
 * MemberEndpoints.becomeMember, or assigns User.level directly. It then opens
 * RequestIncomeActivity and uses settle to wait for the numbers, which load later, before
 * asserting. Detail amounts are checked by tapping a section and reading one row of the
 * ProfitDetailActivity that the tap starts. The upgrade tests log in only after all friends exist,
 * so the page opens on the finished tree.
 */
package com.garrorix.yiqihong.members;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.openNext;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.BabyEndpoints;
import com.garrorix.yiqihong.server.MemberEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.RequestIncomeActivity;
import com.garrorix.yiqihong.ui.fragment.myself.qrcode.ProfitDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My invite income (RequestIncomeActivity), its detail (ProfitDetailActivity) and the explanation. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The money of the detail row, by its name ("" while there is none). */
    private static String detail(Activity activity, String name) {
        // Only rows attached to the RecyclerView are searched, because getChildCount counts
        // laid-out children and not adapter items. A row that is not yet bound therefore yields
        // "", the same as an answer that has not arrived.
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by their name text, so row order does not matter; if a name
            // appeared twice, the first attached match would win.
            if (text(rows.getChildAt(i), R.id.item_custom_profit_name).equals(name)) {
                return text(rows.getChildAt(i), R.id.item_custom_profit_value);
            }
        }
        return "";
    }

    /** Waits until the opened detail's row shows the money: its seven rows show 0.00 until the answer comes. */
    private static void assertDetail(Activity income, String money) {
        Activity opened = openNext(income, ProfitDetailActivity.class);
        // The condition is polled rather than asserted once, because the row first shows the 0.00
        // placeholder and only later shows the real amount.
        settle(() -> money.equals(detail(opened, "宝宝买会员收益")));
    }

    @Test
    public void membershipsOfMyFriendsAndTheirFriendsAreMyIncome() {
        // The last argument is the starting wallet balance; MemberTest's 300.00 start and 2.00
        // remainder after a 298.0 purchase show this.
        User me = TestSupport.logIn("13800000001", "pw123456", "0");
        // Here "me" is made VIP by assigning the level directly, with no purchase behind it.
        me.level = "VIP";
        User friend = StandInServer.addUser("13800000002", "pw", "小李", "0");
        User friendOfFriend = StandInServer.addUser("13800000003", "pw", "小张", "0");
        // This builds two levels, me → friend → friendOfFriend: friend is my direct invitee
        // (childNumTxt "1人") and friendOfFriend is an indirect one (subChildNumTxt "1人").
        BabyEndpoints.invite(me, friend);
        BabyEndpoints.invite(friend, friendOfFriend);
        // Both purchases go through MemberEndpoints, so they credit the tree above them. The
        // 150.00 total is 100.00 from friend's VIP plus 50.00 from friendOfFriend's, as the three
        // detail checks below confirm.
        MemberEndpoints.get().becomeMember(friend, "VIP");
        MemberEndpoints.get().becomeMember(friendOfFriend, "VIP");

        Activity income = open(RequestIncomeActivity.class, "", "邀请收益");
        // the totals (getTotalProfit) and the rates (getVipPrice3) answer apart
        settle(() -> text(income, R.id.vipTotalProfitTxt).equals("¥ 150.00") && !text(income, R.id.childProfitTxt).isEmpty());
        assertEquals("当前收益: 150.00", text(income, R.id.vipCurrentTxt));
        assertEquals("1人", text(income, R.id.childNumTxt));
        assertEquals("1人", text(income, R.id.subChildNumTxt));
        assertEquals("2.0%", text(income, R.id.childProfitTxt));

        // Each tap opens a ProfitDetailActivity for one part: direct invitees (100.00), then
        // indirect ones (50.00), then the whole (150.00). The row named 宝宝买会员收益 carries the amount
        // each time.
        click(income.findViewById(R.id.myZhiShuLL));
        assertDetail(income, "100.00");
        click(income.findViewById(R.id.myXiaShuLL));
        assertDetail(income, "50.00");
        click(income.findViewById(R.id.vipTotalProfitTxt));
        assertDetail(income, "150.00");
    }

    @Test
    public void aPlainUserSeesItsOwnLevelFirstAndIsOfferedMembership() {
        TestSupport.logIn("13800000001", "pw123456", "0");
        Activity income = open(RequestIncomeActivity.class, "", "邀请收益");
        // A plain user's total appears in totalProfitTxt, not in the vipTotalProfitTxt used for a
        // VIP, so "¥ 0.00" there marks that the plain-user layout has loaded.
        settle(() -> text(income, R.id.totalProfitTxt).equals("¥ 0.00"));
        // For a plain user llNormalUser is visible and normalMemberll is gone; MemberTest checks
        // the reverse after a purchase.
        assertEquals(View.VISIBLE, income.findViewById(R.id.llNormalUser).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.normalMemberll).getVisibility());
        // The membership offer is checked only as far as BuyMemberActivity being the next started
        // activity.
        click(income.findViewById(R.id.becomeVip));
        openNext(income, BuyMemberActivity.class);

        Activity explain = open(IncomeExplainHostActivity.class, "", "收益说明");
        RecyclerView rows = explain.findViewById(R.id.recyclerView);
        // The wait needs only two children because only rows 0 and 1 are read. The adapter count
        // covers all three entries, one of which may not be attached yet.
        settle(() -> rows.getChildCount() >= 2);
        assertEquals(3, rows.getAdapter().getItemCount());
        // For a plain user the first entry names the user's own level, which is the ordering the
        // test's name states.
        assertEquals("您是普通用户", text(rows.getChildAt(0), R.id.vipNameTxt));
        assertEquals("专属会员权益", text(rows.getChildAt(1), R.id.vipNameTxt));
    }

    /** Friends from..to-1 who signed up with my code and bought VIP, now at the level. */
    private static void friends(User me, int from, int to, String level) {
        // The bounds are half-open: friends(me, 0, 9, …) adds nine friends and friends(me, 9, 10,
        // …) adds the tenth. The phone number 13800000100 + i keeps numbers unique across calls (i
        // = 9 gives 13800000109) and clear of 13800000001.
        for (int i = from; i < to; i++) {
            User friend = StandInServer.addUser(String.valueOf(13800000100L + i), "pw", "好友" + i, "0");
            BabyEndpoints.invite(me, friend);
            // Each friend buys VIP first and is then set to the requested level, so an SVIP friend
            // also has a VIP purchase recorded.
            MemberEndpoints.get().becomeMember(friend, "VIP");
            friend.level = level;
        }
    }

    /** The income page as the user sees it after logging in again. */
    private static Activity incomePage() {
        // In the upgrade tests the user was created with addUser, so this is the first login, and
        // it happens after every friend exists. Each call opens a new page.
        TestSupport.logInAgain("13800000001", "pw123456");
        return open(RequestIncomeActivity.class, "", "邀请收益");
    }

    @Test
    public void tenVipFriendsUnlockTheFreeUpgradeToSvip() {
        // "me" is made with addUser and becomeMember instead of logIn, so it is a VIP through a
        // purchase before anyone is invited.
        User me = StandInServer.addUser("13800000001", "pw123456", "我", "0");
        MemberEndpoints.get().becomeMember(me, "VIP");
        friends(me, 0, 9, "VIP");
        // With nine VIP friends, one short of ten, the tip is shown but disabled.
        TextView greyed = incomePage().findViewById(R.id.memberTip);
        assertFalse(greyed.isEnabled());
        assertEquals("直推10个专属会员，解锁更多权益资格", greyed.getText().toString());

        // A fresh incomePage call is needed because the earlier page was opened when there were
        // only nine friends.
        friends(me, 9, 10, "VIP");
        Activity income = incomePage();
        TextView tip = income.findViewById(R.id.memberTip);
        assertEquals("已直推10个专属会员，点击解锁权益资格", tip.getText().toString());
        // The upgrade is confirmed in three places: the toast, the level on the server's User, and
        // the user stored locally by LoginManager.
        click(tip);
        settle(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SVIP", me.level);
        settle(() -> income.findViewById(R.id.superMemberLL).getVisibility() == View.VISIBLE);
        assertEquals("SVIP", LoginManager.getMyUserFromLocal().level);
        // After the upgrade, the same tip view is disabled again.
        assertFalse(tip.isEnabled());
    }

    @Test
    public void threeSvipFriendsUnlockTheUpgradeToDvip() {
        User me = StandInServer.addUser("13800000001", "pw123456", "我", "0");
        // This is the next step up: an SVIP with three SVIP friends can tap the tip to become
        // DVIP. No toast is asserted on this path.
        me.level = "SVIP";
        friends(me, 0, 3, "SVIP");
        Activity income = incomePage();
        TextView tip = income.findViewById(R.id.memberTip);
        assertTrue(tip.isEnabled());
        click(tip);
        settle(() -> income.findViewById(R.id.diamondMemberLL).getVisibility() == View.VISIBLE);
        assertEquals("DVIP", me.level);
        assertEquals("DVIP", LoginManager.getMyUserFromLocal().level);
    }
}
