package com.garrorix.yiqihong.coupon;

import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.withText;

import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

/** Looks at the dialogs of the coupon screens. */
final class Screens {
    private Screens() {
    }

    /** Waits for the latest dialog to show the text. */
    static Dialog dialogShowing(String text) {
        // Only the latest dialog is looked at; it must still be showing, so a dismissed dialog
        // with the same text does not count.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }
}
