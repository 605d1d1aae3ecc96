// Stand-in for Rong IM's io.rong.imlib.RongIMClient (not served by any registry).
package io.rong.imlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The chat client's connection. The token is the id the app's server hands out for the user
 * (its getRongId endpoint), so a connection with it is that user's; an empty token is refused.
 * Callbacks run on the main thread.
 */
public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    private static final RongIMClient instance = new RongIMClient();

    private String appKey;
    private String token;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** Reads the app key from the manifest meta-data "RONG_CLOUD_APP_KEY". */
    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            instance.appKey = info.metaData == null ? null : info.metaData.getString("RONG_CLOUD_APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            instance.appKey = null;
        }
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.trim().isEmpty()) {
                    if (callback != null) {
                        callback.onError(ErrorCode.PARAMETER_ERROR);
                    }
                    return;
                }
                instance.token = token;
                instance.currentUserId = token.trim();
                if (callback != null) {
                    callback.onSuccess(instance.currentUserId);
                }
            }
        });
        return instance;
    }

    /** Null until a connection succeeded. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }
}
