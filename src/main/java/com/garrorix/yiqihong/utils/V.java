/*
 * Switches whether a view accepts clicks, optionally dimming it, by posting the change through
 * MyApp's runOnMainUi after a null check on the caller's thread.
 */
package com.garrorix.yiqihong.utils;

import android.view.View;

import com.garrorix.yiqihong.MyApp;

public class V {
    /**
     * 设置是否可点击，不可点击时降低透明度
     */
    public static void setViewEnable(final View view, final boolean enabled) {
        if (view == null)
            return;
        MyApp.getInstance().runOnMainUi(new Runnable() {
            @Override
            public void run() {
                // Disabled views get alpha 0.6 and enabled ones get 1, so re-enabling restores
                // full opacity.
                if (enabled)
                    view.setAlpha(1f);
                else
                    view.setAlpha(0.6f);
                view.setEnabled(enabled);
            }
        });
    }
    /**
     * 设置是否可点击，不修改透明度
     */
    public static void setViewEnableNotModifyAlpha(final View view, final boolean enabled) {
        if (view == null)
            return;
        MyApp.getInstance().runOnMainUi(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(enabled);
            }
        });
    }
}
