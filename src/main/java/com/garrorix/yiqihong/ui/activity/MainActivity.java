/*
 * Hosts HomeFragment and serves as its scanner listener. It starts a scan through an implicit
 * zxing intent and hands the decoded text back to the fragment. On creation it asks the receiver
 * adapter to show its start item and requests the update check with false. It repeats the show
 * step for every new intent that arrives while the activity is alive.
 */
package com.garrorix.yiqihong.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.ui.activity.qrcode.ScannerListener;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.HomeFragment;

/**
 * The home screen: hosts HomeFragment, scans QR codes for it, shows the notification that
 * opened the app and checks once for a newer release.
 */
public class MainActivity extends BaseActivity implements ScannerListener {
    /**
     * 扫码请求码
     */
    public static final int REQUEST_SCAN = 0x31;

    @Override
    protected BaseFragment createFragment() {
        return new HomeFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HomeFragment) fragment).setScannerListener(this);
        MyApp.getInstance().myReceiverAdapter.showstartActivityItem();
        MyApp.getInstance().loginManager.syncAppUpdateInfo(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see this one and not the one that
        // first launched the activity.
        setIntent(intent);
        MyApp.getInstance().myReceiverAdapter.showstartActivityItem();
    }

    @Override
    public void toScanner() {
        try {
            // Any installed app that answers this action can handle the scan; when there is none,
            // a toast appears instead of a crash.
            startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的扫码应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled scans and results without data are ignored; the decoded text is read from the
        // "SCAN_RESULT" extra.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            ((HomeFragment) fragment).receiveQrcodeResult(data.getStringExtra("SCAN_RESULT"));
        }
    }
}
