/*
 * Exercises the app's JPush receiver by sending the broadcasts JPush would send: a custom message,
 * and a notification that is first received and then opened. jpushNotifies posts notification 7 to
 * the NotificationManager itself on the received step, broadcasts the action with id, alert and
 * extras, and idles so the receiver has run before any assertion. With no activity created,
 * opening starts MainActivity carrying the extras, and the notification stays until that activity
 * is built. With an activity in front, a custom message becomes a toast and opening only cancels
 * the notification.
 */
package com.garrorix.yiqihong.message;

import static com.garrorix.yiqihong.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** api/push MyReceiver, as JPush broadcasts to it: a custom message, a notification shown and opened. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The JSON extra is passed along untouched; the first test checks that it arrives unchanged on
     * the started intent.
     */
    private static final String EXTRA = "{\"msgType\":\"RED_PACKET\",\"refId\":\"5\"}";
    private Application app;
    /**
     * Kept so that tests can check whether notification 7 is still posted.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty("yqh.lat", "31.2304");
        System.setProperty("yqh.lng", "121.4737");
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        System.clearProperty("yqh.lat");
        System.clearProperty("yqh.lng");
        StandInServer.stop();
    }

    /** JPush shows the notification and tells the app, then tells it when the user taps it. */
    private void jpushNotifies(String action) {
        if (action.endsWith("NOTIFICATION_RECEIVED")) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(7, new Notification.Builder(app, "jpush").setContentText("附近有新红包").build());
        }
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        intent.putExtra("cn.jpush.android.ALERT", "附近有新红包");
        intent.putExtra("cn.jpush.android.EXTRA", EXTRA);
        app.sendBroadcast(intent);
        // Runs the queued main-looper work, so the receiver has handled the broadcast before the
        // caller asserts.
        idle();
    }

    @Test
    public void aNotificationOpenedWhileTheAppIsAwayStartsTheHomeWhichClearsIt() {
        TestSupport.logIn("13900000001", "secret1", "0.00");
        jpushNotifies("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        jpushNotifies("cn.jpush.android.intent.NOTIFICATION_OPENED");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(EXTRA, started.getStringExtra("cn.jpush.android.EXTRA"));
        // The notification survives the open; only creating MainActivity from the started intent
        // cancels id 7.
        assertNotNull(notifications.getNotification(7));
        Robolectric.buildActivity(MainActivity.class, started).setup();
        assertNull(notifications.getNotification(7));
    }

    @Test
    public void inFrontACustomMessageIsToastedAndAnOpenedNotificationOnlyCleared() {
        // Setting up a plain Activity puts the app in front for the rest of this test.
        Robolectric.buildActivity(Activity.class).setup();
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName());
        message.putExtra("cn.jpush.android.MESSAGE", "城主发来公告");
        app.sendBroadcast(message);
        idle();
        assertEquals("城主发来公告", ShadowToast.getTextOfLatestToast());

        jpushNotifies("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        jpushNotifies("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // In front, opening starts no activity, and the notification is cancelled directly
        // instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(notifications.getNotification(7));
    }
}
