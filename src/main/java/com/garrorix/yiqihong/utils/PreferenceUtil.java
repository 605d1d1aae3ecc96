/*
 * Reads and writes strings and booleans in one private preferences file reached through the app
 * instance. Every write and removal calls commit, so it is stored synchronously before the method
 * returns.
 */
package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.yiqihong.MyApp;

/**
 * The app's SharedPreferences; commit writes at once.
 */
public class PreferenceUtil {
    private static final String NAME = "yiqihong";

    /**
     * The preferences are fetched on every call rather than kept in a field. A missing key returns
     * the caller's default.
     */
    private static SharedPreferences sp() {
        return MyApp.getInstance().getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void commitString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void commitBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void removeKey(String key) {
        sp().edit().remove(key).commit();
    }
}
