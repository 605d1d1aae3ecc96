package com.garrorix.yiqihong.view.flyco.dialog.listener;

/**
 * Told when a dialog button is tapped.
 */
public interface OnBtnClickL {
    /**
     * When set, MaterialDialog does not dismiss; the listener must do it.
     */
    void onBtnClick();
}
