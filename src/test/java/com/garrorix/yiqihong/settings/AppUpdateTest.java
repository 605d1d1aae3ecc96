/*
 * Publishes a release through SettingsEndpoints.publishApp before MainActivity starts, then checks
 * the update flow it offers. A newer version shows a dialog, downloads to myapk.apk in the cache
 * path, and hands it to the installer through a fileprovider content URI. A failed download shows
 * a toast and can be tried again, and the same version offers nothing.
 */
package com.garrorix.yiqihong.settings;

import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.server.SettingsEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.progressbar.FlikerProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/** MainActivity checks once at its start for a release newer than the app's version 1.0.0. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void aNewerVersionDownloadsAndIsHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[50000];
        // A fixed seed of 7 gives the same 50000 bytes each run, so the saved file can be compared
        // byte for byte.
        new Random(7).nextBytes(apk);
        SettingsEndpoints.publishApp("1.0.1", 0, apk);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.0.1", text(dialog, R.id.aydialog_txt_title));
        // The bar is kept before the click so its progress can be checked once the download ends.
        FlikerProgressBar bar = dialog.findViewById(R.id.flikerProgress);
        dialog.findViewById(R.id.sureTxt).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.garrorix.yiqihong.fileprovider/", install.getData().toString().replaceFirst("[^/]+/myapk.apk$", ""));
        File file = new File(MousekeTools.getCachePath(activity), "myapk.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The test ends only once the bar reads 100 and the activity is finishing after starting
        // the installer.
        waitFor(() -> bar.getProgress() == 100 && activity.isFinishing());
    }

    @Test
    public void aFailedDownloadSaysSoAndIsTriedAgain() {
        SettingsEndpoints.publishApp("1.0.1", 1, new byte[5000]);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.sureTxt);
        System.setProperty("http.proxyPort", "1"); // the network is gone
        sure.performClick();
        // The confirm button is disabled while a download runs, so the test waits for both the
        // failure toast and the button being enabled again.
        waitFor(() -> ShadowToast.showedToast("下载失败") && sure.isEnabled());

        // Clearing the toast makes the second wait need a new failure rather than the first one.
        ShadowToast.reset();
        sure.performClick();
        assertFalse(sure.isEnabled());
        waitFor(() -> ShadowToast.showedToast("下载失败") && sure.isEnabled());
        // After two failures no activity was started, so nothing reached the installer.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void theSameVersionOffersNothing() {
        SettingsEndpoints.publishApp("1.0.0", 1, new byte[100]);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for updateInfo makes sure the version check has finished, so the null toast and
        // dialog below mean nothing was offered rather than not yet checked.
        waitFor(() -> MyApp.getInstance().updateAdapter.updateInfo != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
