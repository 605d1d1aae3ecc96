package com.garrorix.yiqihong.settings;

import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.server.SettingsEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.progressbar.FlikerProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/**
 * LoginManager.syncAppUpdateInfo (no screen of the first commit calls it; here it runs over the
 * settings screen, which shows the app's version 1.0.0).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private SettingActivity activity;

    @Before
    public void setUp() {
        StandInServer.start();
        activity = open(SettingActivity.class, "", "设置");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void aNewerVersionDownloadsAndIsHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[50000];
        new Random(7).nextBytes(apk);
        SettingsEndpoints.publishApp("1.0.1", 0, apk);

        MyApp.getInstance().loginManager.syncAppUpdateInfo(activity, true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.0.1", text(dialog, R.id.aydialog_txt_title));
        FlikerProgressBar bar = dialog.findViewById(R.id.flikerProgress);
        dialog.findViewById(R.id.sureTxt).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.garrorix.yiqihong.fileprovider/", install.getData().toString().replaceFirst("[^/]+/myapk.apk$", ""));
        File file = new File(MousekeTools.getCachePath(activity), "myapk.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        waitFor(() -> bar.getProgress() == 100 && activity.isFinishing());
    }

    @Test
    public void theSameVersionOffersNothing() {
        SettingsEndpoints.publishApp("1.0.0", 1, new byte[100]);

        MyApp.getInstance().loginManager.syncAppUpdateInfo(activity, true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
