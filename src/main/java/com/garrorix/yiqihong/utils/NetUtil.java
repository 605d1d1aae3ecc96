/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service through the application context so it can be called from anywhere.
 */
package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrorix.yiqihong.MyApp;

/**
 * Network state.
 */
public class NetUtil {

    /** True when a network is connected. */
    public static boolean hasNetWork() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
