/*
 * Deletes every WebView cookie, using whichever cookie API the running Android version provides.
 */
package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * Web page helpers.
 */
public class WebViewUtils {

    /**
     * Forgets the cookies of every page, e.g. a logged-in session.
     */
    public static void clearWebCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, removal runs asynchronously with no callback, and flush writes the
        // change to storage. Older versions need a CookieSyncManager created before sync can push
        // the removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
