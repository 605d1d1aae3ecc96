/*
 * Opens a route in an external map app and converts Gaode coordinates for Baidu. Each route method
 * builds the app's deep-link URI from the coordinate strings as given and passes it to openMapApp,
 * which targets that app's package. isInstallByRead lets callers check the package first, since
 * openMapApp does not.
 */
package com.garrorix.yiqihong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garrorix.yiqihong.MyApp;

/**
 * Navigation through the installed map apps, and Gaode (GCJ-02) to Baidu (BD-09) coordinates.
 */
public class MapUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * True only if the package manager knows the package; a missing package lands in the catch.
     */
    public static boolean isInstallByRead(String packageName) {
        try {
            MyApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens Gaode's route plan from the start to the destination.
     */
    public static void getGaoDeMapUri(Context context, String startLat, String startLng, String endLat, String endLng) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + startLat + "&slon=" + startLng
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dev=0&t=0";
        openMapApp(context, uri, "com.autonavi.minimap");
    }

    /**
     * Opens Baidu's driving directions from the start to the destination, both in BD-09.
     */
    public static void getBaiduMapUri(Context context, String startLat, String startLng, String endLat, String endLng) {
        String uri = "baidumap://map/direction?origin=" + startLat + "," + startLng
                + "&destination=" + endLat + "," + endLng
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        openMapApp(context, uri, "com.baidu.BaiduMap");
    }

    private static void openMapApp(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when the package is not installed or cannot handle the
        // URI.
        context.startActivity(intent);
    }

    /**
     * @return latitude at index 0 and longitude at index 1, in BD-09
     */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        // With lat 0 and lng 0, z is 0 and theta is 0.000003, so the result is lat 0.006, lng
        // 0.0065.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLng};
    }
}
