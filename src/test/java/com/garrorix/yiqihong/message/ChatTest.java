/*
 * Tests the chat side of the app. setUp starts the server, fixes a location through system
 * properties, registers a second user and logs in the first, then waits until the chat client
 * reports the logged-in user's id as current. One test checks that a system notice plus two
 * incoming private messages raise the home badge from 1 to 3, and that the conversation list shows
 * one row for the sender with a count of 2 and her last text. The other opens the second user's
 * space and checks that its chat button starts a private chat keyed by her id. tearDown clears the
 * properties and stops the server.
 */
package com.garrorix.yiqihong.message;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.MessageEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.MessageActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat on the Rong stand-in: conversations, the home badge, starting a private chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private User me;
    private User her;

    @Before
    public void setUp() {
        StandInServer.start();
        // The coordinates are held in the yqh.lat and yqh.lng properties, and tearDown clears them
        // so later tests in the same JVM do not inherit them.
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        her = StandInServer.addUser("13900000002", "secret2", "小红", "0.00");
        me = TestSupport.logIn("13900000001", "secret1", "0.00");
        // the login fetched the chat id and connected with it
        waitFor(() -> me.userId.equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    @After
    public void tearDown() {
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
        StandInServer.stop();
    }

    /**
     * Returns "" for a hidden view, so a GONE or INVISIBLE badge compares as empty rather than by
     * whatever text it still holds.
     */
    private static String shownText(TextView view) {
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void chatMessagesShowInTheConversationsAndOnTheHomeBadge() {
        MessageEndpoints.current().addNews("", "今晚十点系统维护", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.unRedMessageTxt);
        // The badge starts at 1 from the single notice added above, before any chat message
        // arrives.
        waitFor(() -> "1".equals(shownText(badge)));

        RongIM.getInstance().receiveMessage(new Message(Conversation.ConversationType.PRIVATE, her.userId, her.userId, "在吗"));
        RongIM.getInstance().receiveMessage(new Message(Conversation.ConversationType.PRIVATE, her.userId, her.userId, "红包还有吗"));
        // Each received private message adds one, so 1 notice plus 2 messages gives 3.
        waitFor(() -> "3".equals(shownText(badge)));

        MessageActivity messages = open(MessageActivity.class, "3", "消息");
        // The conversation ListView is taken as the first child of rong_container.
        ListView conversations = (ListView) ((android.view.ViewGroup) messages.findViewById(R.id.rong_container)).getChildAt(0);
        // the row below the header, as the list draws it: her name once the app has fetched it
        int headers = conversations.getHeaderViewsCount();
        // Both messages come from the same sender, so they collapse into a single conversation row
        // after the header rows.
        assertEquals(headers + 1, conversations.getAdapter().getCount());
        // The row starts with the sender's name and the unread count "(2)"; waitFor polls because
        // the name appears only after the app has fetched it.
        waitFor(() -> row(conversations, headers).startsWith("小红 (2)"));
        assertTrue(row(conversations, headers).contains("红包还有吗"));
    }

    private static String row(ListView list, int position) {
        // Builds a fresh row view from the adapter with a null convertView instead of reading a
        // drawn child, so the result does not depend on layout; the row is cast to a single
        // TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void theMessageButtonInHerSpaceStartsAPrivateChatWithHer() {
        PersonalSpaceActivity space = open(PersonalSpaceActivity.class, her.userId, "个人空间");
        waitFor(() -> "小红".equals(text(space, R.id.nickNameTxt)));
        click(space.findViewById(R.id.chatLL));
        // getStartedPrivateChats maps each target user id to the title its chat was started with,
        // so this checks both the target and the nickname shown.
        assertEquals("小红", RongIM.getInstance().getStartedPrivateChats().get(her.userId));
    }
}
