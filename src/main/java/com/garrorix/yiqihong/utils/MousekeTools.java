package com.garrorix.yiqihong.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: texts, toasts, number and date formatting, JSON checks,
 * phone calls and opening screens.
 */
public class MousekeTools {

    public static String getTextFromResId(int resId) {
        return MyApp.getInstance().getString(resId);
    }

    public static void showToast(String msg) {
        showToast(MyApp.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to a closed screen.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rounds half up to the given number of decimals, e.g. 12.5 with 2 gives "12.50".
     */
    public static String getShowDouble(double value, int decimals) {
        // Locale.US keeps a dot as the decimal separator in any device language. A negative
        // decimals makes format throw.
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /**
     * @param time milliseconds since the epoch
     */
    public static String getDateFromTime(long time, String format) {
        // Uses the device's time zone and language. A new formatter on each call lets any thread
        // use this.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    /**
     * @param time milliseconds since the epoch as text; empty or non-numeric text gives ""
     */
    public static String getDateFromTime(String time, String format) {
        try {
            // null also gives "". A bad format pattern still throws.
            return getDateFromTime(Long.parseLong(time), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Opens the screen with the same extras BaseFragment.disNextActivity uses.
     */
    public static void disNextActivity(Context context, Class _class, String transmitInfo, String nextTitle) {
        Intent intent = new Intent(context, _class);
        // Extras are added only when at least one value is set, and the other one is then stored
        // as null.
        if (!TextUtils.isEmpty(transmitInfo) || !TextUtils.isEmpty(nextTitle)) {
            Bundle bundle = new Bundle();
            bundle.putString(BaseFragment.transmitTag, transmitInfo);
            bundle.putString(BaseFragment.nextTitleTag, nextTitle);
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when the text is a JSON object.
     */
    public static boolean isJsonString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Parsing is the test, and the object it builds is thrown away.
            new JSONObject(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * True when the text is a JSON array.
     */
    public static boolean isJsonArrayString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            new JSONArray(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static void hideSoftInputWindow(Context context) {
        // Only an Activity has a window to close the keyboard in, so other contexts do nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // Without a focused view the window's own token is used, so the keyboard still closes.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Calls the number straight away when the call permission is granted, otherwise opens the
     * dialer with it.
     */
    public static void call(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_CALL needs CALL_PHONE, while ACTION_DIAL needs no permission.
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        call(phone, context);
    }

    /**
     * v1 / v2 cut to the given number of decimals; v2 must not be 0.
     */
    public static double div(double v1, double v2, int scale) {
        // Double.toString gives the short decimal form, so 0.1 stays exactly 0.1. NaN or an
        // infinite value throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Cuts toward zero: 10 / 3 with 2 gives 3.33, and -10 / 3 gives -3.33.
        return b1.divide(b2, scale, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Text to number; empty or unfinished input such as "" or "." gives 0.
     */
    public static double atod(String str) {
        try {
            // null also ends in 0. Surrounding spaces are trimmed, and forms like "1e3" or "NaN"
            // are accepted.
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True for an http or https address.
     */
    public static boolean isLegalUrl(String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url);
    }

    /**
     * The app's cache folder on external storage when mounted, otherwise the internal one.
     */
    public static String getCachePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage is mounted, so the internal folder
        // is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
