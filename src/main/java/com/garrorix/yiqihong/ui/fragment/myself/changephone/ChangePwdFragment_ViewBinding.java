/*
 * Binds ChangePwdFragment's five views from source into its fields by id; there are no click
 * bindings, since the fragment sets its own listener on btnFl.
 */
package com.garrorix.yiqihong.ui.fragment.myself.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ChangePwdFragment_ViewBinding implements Unbinder {

    private ChangePwdFragment target;

    @UiThread
    public ChangePwdFragment_ViewBinding(ChangePwdFragment target, View source) {
        this.target = target;

        // Each lookup fails with its quoted description if the id is missing or the view has
        // another type.
        target.newPassWordInput = Utils.findRequiredViewAsType(source, R.id.newPassWordInput, "field 'newPassWordInput'", EditTextRegular.class);
        target.confirmInput = Utils.findRequiredViewAsType(source, R.id.confirmInput, "field 'confirmInput'", EditTextRegular.class);
        target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
        target.btnFl = Utils.findRequiredViewAsType(source, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdFragment target = this.target;
        // Calling unbind twice throws; the first call clears target and all five fields so the
        // views can be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPassWordInput = null;
        target.confirmInput = null;
        target.sureTxt = null;
        target.indicator = null;
        target.btnFl = null;
    }
}
