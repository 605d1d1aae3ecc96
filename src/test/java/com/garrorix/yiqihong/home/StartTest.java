/*
 * Runs StartActivity under Robolectric with every permission it asks for granted, and checks three
 * ways it leaves. With no stored login it goes straight on. With a stored login it first refreshes
 * that login from the server. With GPS off, the user cancels the prompt and it goes on. In each
 * case, once the main looper's clock has run one second, MainActivity must be the next started
 * screen and the start screen must be finishing.
 */
package com.garrorix.yiqihong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** StartActivity (StartFragment): permissions, GPS, the stored login, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // The permissions are granted up front so the start screen has nothing to ask the user for
        // before going on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_SETTINGS);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** After the start screen's one-second wait: MainActivity is opened and the start screen closed. */
    private static void assertOpensMain(Activity start) {
        // idleFor moves the looper's clock forward, so a post delayed by one second runs without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void loggedOutGoesStraightToMain() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // This runs what setup posted; with no one logged in, no request has to be awaited.
        shadowOf(Looper.getMainLooper()).idle();

        assertOpensMain(start);
    }

    @Test
    public void storedLoginFetchesTheUserAndTheChatIdFirst() {
        User user = TestSupport.logIn("13800000001", "secret1", "10.00");
        // Renaming the user on the server lets the test tell a fresh fetch apart from the stored
        // copy.
        user.nickName = "改过的名字";
        YQHUser local = LoginManager.getMyUserFromLocal();
        // Clearing the stored chat id gives the wait below its signal, since the id is non-null
        // again only after the start screen has fetched it.
        local.rongyunId = null;
        LoginManager.saveMyPGUser2Sh(local);

        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.waitFor(() -> LoginManager.getMyUserFromLocal().rongyunId != null);

        assertEquals("改过的名字", LoginManager.getMyUserFromLocal().nickName);
        assertEquals(user.userId, LoginManager.getMyUserFromLocal().rongyunId);
        assertEquals(user.token, LoginManager.getMyUserFromLocal().token);
        assertOpensMain(start);
    }

    @Test
    public void gpsOffAsksAndCancelGoesOn() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is turned off, so the start screen shows its alert about it and the test
        // cancels that alert.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the cancel choice; the start screen must still toast 「GPS未打开」 and
        // go on to MainActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("GPS未打开", ShadowToast.getTextOfLatestToast());
        assertOpensMain(start);
    }
}
