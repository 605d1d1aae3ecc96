/*
 * Drives the comment screen of a lucky packet under Robolectric. setUp has one user publish a
 * lucky packet through SendSteps, then logs in a second user and opens EveryOneSaidActivity with
 * the packet's id. Each test opens the input dialog by tapping the comment row and submits text.
 * It then checks both what the screen shows and what LuckyEndpoints holds for the packet.
 * SendSteps.setUp and tearDown bracket every test.
 */
package com.garrorix.yiqihong.lucky;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.send.SendSteps;
import com.garrorix.yiqihong.server.LuckyEndpoints;
import com.garrorix.yiqihong.server.Packet;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.lucky.EveryOneSaidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What everyone said about a draw's packet, and saying something. */
@RunWith(RobolectricTestRunner.class)
public class EveryOneSaidTest {
    private User me;
    private Packet packet;
    private EveryOneSaidActivity said;

    @Before
    public void setUp() throws Exception {
        SendSteps.setUp();
        // The publisher logs in first with 10.00 in the wallet, which the publish that follows
        // draws on.
        TestSupport.logIn("13800000002", "pw123456", "10.00");
        packet = SendSteps.publishLucky("蓝牙耳机", "3", "1");
        // This second login becomes the current user, so comments posted later belong to me.
        // aCommentIsStoredAndShown checks exactly that on the stored comment.
        me = TestSupport.logIn("13800000001", "pw123456", "0.00");
        // the lucky packet's detail page passes the packet id
        said = open(EveryOneSaidActivity.class, String.valueOf(packet.id), "大家说");
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    @Test
    public void aCommentIsStoredAndShown() {
        Dialog input = openInput();
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText("想要这个");
        click(input.findViewById(R.id.dialog_input_submit));

        // The comment reaches the list asynchronously, so the test waits until the recycler view's
        // texts include it before checking the store.
        settle(() -> texts(said.findViewById(R.id.recycler_view)).contains("想要这个"));
        // Exactly one comment is stored for the packet, and its user equals the logged-in user.
        assertEquals(1, LuckyEndpoints.get().commentsOn(packet.id).size());
        assertEquals(me, LuckyEndpoints.get().commentsOn(packet.id).get(0).user);
    }

    @Test
    public void anEmptyCommentIsRefusedByTheApp() {
        Dialog input = openInput();
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText("   ");
        click(input.findViewById(R.id.dialog_input_submit));

        // The app refuses the empty text with a toast and keeps the dialog open. It sends nothing,
        // so no comment is stored.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertTrue(LuckyEndpoints.get().commentsOn(packet.id).isEmpty());
    }

    private Dialog openInput() {
        // Tapping the comment row shows the input dialog, which is then taken as Robolectric's
        // latest dialog.
        tap(said.findViewById(R.id.commentInputLL));
        return ShadowDialog.getLatestDialog();
    }
}
