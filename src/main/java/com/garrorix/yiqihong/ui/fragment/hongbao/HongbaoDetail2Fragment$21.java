/*
 * Dialog listener holding a phone number and a Context; confirming calls MousekeTools.call with
 * both, and cancelling does nothing.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.content.Context;

import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.dialog.BottomDialogListener;

class HongbaoDetail2Fragment$21 implements BottomDialogListener {
    final HongbaoDetail2Fragment fragment;
    final String phone;
    final Context context;

    HongbaoDetail2Fragment$21(HongbaoDetail2Fragment fragment, String phone, Context context) {
        this.fragment = fragment;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onOkClick() {
        // The number and context are fixed at construction, so the call uses the values captured
        // when the listener was built.
        MousekeTools.call(this.phone, this.context);
    }

    @Override
    public void onCancelClick() {
    }
}
