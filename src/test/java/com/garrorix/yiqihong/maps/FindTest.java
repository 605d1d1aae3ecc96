/*
 * Checks that FindActivity lists only paid red packets, newest first, and that tapping a row
 * starts LuckyHongBaoDetailActivity for that packet. The packet helper adds packets straight to
 * StandInServer.store(), and StandInServer starts before and stops after each test. await wraps
 * waitFor and idles the main looper 100 ms per pass, which lets the screen's delayed post that
 * fills the list run. title reads a row's title text after the list has been laid out by hand.
 */
package com.garrorix.yiqihong.maps;

import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.find.FindActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FindActivity (发现, from the home page): the paid red packets, newest first; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void listsThePaidPacketsNewestFirstAndOpensTheOneTapped() {
        User sender = TestSupport.logIn("13800000001", "pw123456", "0.00");
        Packet map = packet(sender, Packet.MAP, "街角奶茶店开业", true);
        // This packet is unpaid, so three packets are stored but the list must hold only two rows.
        packet(sender, Packet.MAP, "还没付款的红包", false);
        Packet lucky = packet(sender, Packet.LUCKY_DRAW, "周末抽奖", true);

        FindActivity find = open(FindActivity.class, "", "发现");
        RecyclerView list = find.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out at 1080×1920 by hand so that it has row views for
        // getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The lucky packet was added last. Newest first puts it at row 0 and the first map packet
        // at row 1.
        assertEquals(lucky.title, title(list, 0));
        assertEquals(map.title, title(list, 1));
        assertEquals(sender.nickName, text(list.getChildAt(0), R.id.nickNameTxt));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(LuckyHongBaoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is parsed as ReadPacketBean, and its redpackId must be the tapped packet's id.
        assertEquals(String.valueOf(lucky.id), JSON.parseObject(next.getStringExtra(BaseFragment.transmitTag), ReadPacketBean.class).redpackId);
    }

    /** Waits, letting the screens' delayed posts (the list is filled 100 ms after the answer) run. */
    static void await(BooleanSupplier condition) {
        waitFor(() -> {
            // Each pass runs main-looper posts due within the next 100 ms before testing the
            // condition again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static Packet packet(User sender, String type, String title, boolean paid) {
        Packet packet = new Packet(sender);
        packet.type = type;
        packet.title = title;
        // The description is derived from the title, so each packet's description differs.
        packet.description = title + "，快来抢";
        packet.num = 5;
        packet.paid = paid;
        StandInServer.store().packets().add(packet);
        return packet;
    }

    private static String title(RecyclerView list, int row) {
        return text(list.getChildAt(row), R.id.titleTxt);
    }
}
