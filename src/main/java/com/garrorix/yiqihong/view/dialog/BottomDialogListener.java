/*
 * Callback contract with one method for cancel and one for confirm.
 */
package com.garrorix.yiqihong.view.dialog;

public interface BottomDialogListener {

    //取消
    void onCancelClick();

    //确定
    void onOkClick();
}
