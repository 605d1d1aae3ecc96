/*
 * Registers itself as MyBabyFragment's ScannerListener and launches a ZXing scan intent when
 * toScanner is called. It then sends the scanned text, or an error message, back to the same
 * fragment.
 */
package com.garrorix.yiqihong.ui.activity.myself.mybaby;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.garrorix.yiqihong.ui.activity.qrcode.ScannerListener;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.mybaby.MyBabyFragment;

/**
 * Hosts MyBabyFragment and scans the recommend QR code it asks for.
 */
public class MyBabyActivity extends BaseActivity implements ScannerListener {
    public static final int REQUEST_SCAN = 0x31;

    @Override
    protected BaseFragment createFragment() {
        return new MyBabyFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate. This cast, and the ones below, rely on fragment holding the
        // MyBabyFragment that createFragment returns.
        super.onCreate(savedInstanceState);
        ((MyBabyFragment) fragment).setScannerListener(this);
    }

    @Override
    public void toScanner() {
        try {
            // Any installed app that answers this action can perform the scan. If there is none,
            // the fragment receives an error text instead of the exception propagating.
            startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ((MyBabyFragment) fragment).receiveQrcodeErrResult("没有可用的扫码应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        // The decoded text is read from the SCAN_RESULT extra. A cancel or missing data is
        // reported as 扫码已取消 through the error callback.
        if (resultCode == RESULT_OK && data != null) {
            ((MyBabyFragment) fragment).receiveQrcodeResult(data.getStringExtra("SCAN_RESULT"));
        } else {
            ((MyBabyFragment) fragment).receiveQrcodeErrResult("扫码已取消");
        }
    }
}
