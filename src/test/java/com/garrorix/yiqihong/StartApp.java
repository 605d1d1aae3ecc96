/*
 * Robolectric test that walks the app from its launcher activity: each pass builds and sets up the
 * activity for the current intent, runs the main looper in 100 ms steps until that activity starts
 * another, answers any permission request, then screenshots the screen and follows the next
 * intent. The walk ends when a screen starts no intent with a component within about three
 * seconds, or after ten screens. StandInServer runs for the whole walk, and the location
 * properties are set before the first activity so screens can read them.
 */
package com.garrorix.yiqihong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garrorix.yiqihong.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the stand-in server, launches
 * the manifest's launcher as a phone would (the user allows the permissions a screen asks for;
 * the place comes from yqh.lat / yqh.lng, People's Square in Shanghai unless set), follows
 * each screen the app opens until it stays on one, writes a screenshot of each to target/screens/
 * and prints the screens it passed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // Keeps a value passed on the command line; the default applies only when the property is
        // unset.
        System.setProperty("yqh.lat", System.getProperty("yqh.lat", "31.2304"));
        System.setProperty("yqh.lng", System.getProperty("yqh.lng", "121.4737"));
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        // Null when the package has no launcher activity, and then the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StringBuilder passed = new StringBuilder();
        // The cap of ten screens stops a cycle of screens from looping forever.
        for (int i = 1; intent != null && i <= 10; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // Up to 30 waits of 100 ms: the sleep gives other threads real time while idleFor
            // advances the paused main looper's clock.
            for (int wait = 0; wait < 30 && next == null; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                // A permission request shows up as an intent with this action and no component; it
                // is answered in place and the wait goes on, since it is not a new screen.
                if (next != null && next.getComponent() == null && PERMISSIONS.equals(next.getAction())) {
                    allow(activity);
                    next = null;
                }
            }
            File png = new File(screens, i + "-" + activity.getClass().getSimpleName() + ".png");
            screenshot(activity, png);
            passed.append(passed.length() == 0 ? "" : " -> ").append(activity.getClass().getSimpleName());
            System.out.println("screen " + i + ": " + activity.getClass().getName() + " (" + png + ")");
            // Only an intent naming a component is followed; an implicit one, or none, ends the
            // walk.
            intent = next != null && next.getComponent() != null ? next : null;
        }
        System.out.println("passed: " + passed);
        StandInServer.stop();
    }

    /** The user allows what the screen asked for. */
    private static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // One granted result per requested permission, in the same order.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Delivers the result to the activity as the system would after the user accepts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void screenshot(Activity activity, File png) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Exact 1080 x 1920 specs give every screenshot the same size whatever the configured
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
