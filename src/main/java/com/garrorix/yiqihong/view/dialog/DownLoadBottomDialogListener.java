/*
 * Callback contract with one method for a like action and one for share.
 */
package com.garrorix.yiqihong.view.dialog;

public interface DownLoadBottomDialogListener {

    void onLike();

    //分享
    void onShare();

}
