/*
 * Drives SendHBLocalListActivity against StandInServer. Packets are seeded into the server's
 * store, the list is launched, and the test checks which packets appear and in what order. It then
 * checks that a swipe delete marks the server's packet, and that tapping a row finishes the screen
 * with that packet as JSON. Each test runs between StandInServer.start in setUp and
 * StandInServer.stop in tearDown.
 */
package com.garrorix.yiqihong.send;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHBLocalListActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** SendHBLocalListActivity (SendHBLocalListFragment, LocalDataAdapter): my sent packets to pick from. */
@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Builds a packet for the sender with amount 10, num 5 and a description made from the title
     * plus "的内容". It adds the packet to the server's packet store and returns it so a test can
     * check its fields later. List rows show this description, not the title, which is why the row
     * assertions compare against the "…的内容" text.
     */
    private static Packet sent(User sender, String title, boolean paid) {
        Packet packet = new Packet(sender);
        packet.title = title;
        packet.description = title + "的内容";
        packet.amount = new BigDecimal("10");
        packet.num = 5;
        packet.paid = paid;
        StandInServer.store().packets().add(packet);
        return packet;
    }

    /** The row's own view (inside the swipe layout, beside its delete menu). */
    private static View content(RecyclerView rows, int position) {
        // Climbs from the title view to its parent, giving the row's own content view rather than
        // the SwipeMenuLayout found at the child index; a click on that content is what picks the
        // packet.
        return (View) rows.getChildAt(position).findViewById(R.id.item_local_data_title).getParent();
    }

    @Test
    public void listsMySentPacketsDeletesOneAndHandsThePickedOneBack() {
        User me = TestSupport.logIn("13800000001", "secret1", "100.00");
        // Four packets are seeded: two paid ones of mine, one unpaid one of mine and one paid one
        // from another user. Only my two paid packets are expected in the list.
        Packet older = sent(me, "开业大吉", true);
        sent(me, "没付款", false);
        sent(StandInServer.addUser("13900000002", "secret2", "小红", "0.00"), "别人的", true);
        Packet newer = sent(me, "周年庆", true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendHBLocalListActivity.class)
                .putExtra(BaseFragment.nextTitleTag, "历史记录导入");
        Activity list = launch(SendHBLocalListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits until two rows are laid out. The order asserted next puts the last-added packet,
        // newer, at position 0.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("周年庆的内容", text(rows.getChildAt(0), R.id.item_local_data_title));
        assertEquals("开业大吉的内容", text(rows.getChildAt(1), R.id.item_local_data_title));

        // swipe the row open, its delete menu, then the dialog's 确定
        SwipeMenuLayout swiped = (SwipeMenuLayout) rows.getChildAt(0);
        // Opening the right menu and then calling computeScroll moves the swipe so the menu is in
        // place before it is clicked; child 2 of the swipe layout is taken as the menu container
        // and its first child as the delete item.
        swiped.smoothOpenRightMenu(0);
        swiped.computeScroll();
        click(((ViewGroup) swiped.getChildAt(2)).getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The delete reaches the server: the stored packet object itself now has templateDeleted
        // set.
        assertTrue(newer.templateDeleted);

        // After the delete, position 0 holds the older packet, so this click picks 开业大吉.
        click(content(rows, 0));

        assertTrue(list.isFinishing());
        // The screen finishes with result code 34 and a JSON string under "result" that parses
        // into HBUploadData. Its redpocketId is the packet id as a string, and advertisingTitle is
        // the packet's title, not its description.
        assertEquals(34, shadowOf(list).getResultCode());
        HBUploadData picked = JSON.parseObject(shadowOf(list).getResultIntent().getStringExtra("result"), HBUploadData.class);
        assertEquals(String.valueOf(older.id), picked.redpocketId);
        assertEquals("开业大吉", picked.advertisingTitle);
    }
}
