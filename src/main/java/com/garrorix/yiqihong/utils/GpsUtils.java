/*
 * Checks whether the GPS location provider is enabled and, if it is not, shows a dialog offering
 * to open the system location settings. The settings screen is started for a result with
 * openGpsCode, so the activity's onActivityResult can recognise the return by that request code.
 */
package com.garrorix.yiqihong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class GpsUtils {

    public static int openGpsCode = 123456;

    // 检查Gps是否打开
    private boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS_PROVIDER is checked, so network-based location being on does not count as
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // 提示用户去打开GPS
    private void openGPSSettings(final Activity activity) {
        if (!checkGPSIsOpen(activity)) {
            // The positive button is the cancel action and only dismisses the dialog. The negative
            // button opens the settings screen.
            new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("为了您的正常使用请打开GPS")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivityForResult(intent, openGpsCode);
                }
            }).show();
        }
    }
}
