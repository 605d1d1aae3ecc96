package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.garrorix.yiqihong.MyApp;

/**
 * Toasts: plain ones at the default place and ones centred on the screen.
 */
public class RxToast {

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void success(String msg) {
        showToast(msg);
    }

    /**
     * A centred toast, not yet shown; durations over 2000 ms show it long.
     */
    public static Toast customToastShowMid(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
