/*
 * Connects MyCouPonDetailFragment's annotated fields and its clickView handler to views under a
 * layout root. The constructor looks up each required view by id, casts it to the field's type,
 * and attaches debounced click listeners to callPhoneLL and allStoreLL that forward to clickView.
 * unbind clears the fields and the listeners. It works once; a second call throws
 * IllegalStateException.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class MyCouPonDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the marker for bindings that are already cleared.
     */
    private MyCouPonDetailFragment target;

    /**
     * These hold the clickable views so unbind can detach their listeners. allStoreLL has no field
     * in the fragment, so this is its only stored reference.
     */
    private View view2131296387;
    private View view2131296470;

    @UiThread
    public MyCouPonDetailFragment_ViewBinding(final MyCouPonDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has a different type,
        // and the quoted text names the field in the message.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.endTimeTxt, "field 'endTimeTxt'", TextView.class);
        target.couponAmountTxt = Utils.findRequiredViewAsType(source, R.id.couponAmountTxt, "field 'couponAmountTxt'", TextView.class);
        target.couponTypeTxt = Utils.findRequiredViewAsType(source, R.id.couponTypeTxt, "field 'couponTypeTxt'", TextView.class);
        target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextViewRegular.class);
        target.navigationLL = Utils.findRequiredViewAsType(source, R.id.navigationLL, "field 'navigationLL'", TextView.class);
        target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.descriptionTxt, "field 'descriptionTxt'", TextView.class);
        target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", ImageView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
        target.couponTagImage = Utils.findRequiredViewAsType(source, R.id.couponTagImage, "field 'couponTagImage'", ImageView.class);
        target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
        // callPhoneLL is looked up once and then serves both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.callPhoneLL, "field 'callPhoneLL' and method 'clickView'");
        target.callPhoneLL = Utils.castView(view, R.id.callPhoneLL, "field 'callPhoneLL'", TextView.class);
        view2131296470 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // fast double tap calls clickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // allStoreLL is bound only for its click, which reaches the same clickView method.
        view = Utils.findRequiredView(source, R.id.allStoreLL, "method 'clickView'");
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouPonDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call to unbind fails at the null check
        // above.
        this.target = null;

        target.titleTxt = null;
        target.endTimeTxt = null;
        target.couponAmountTxt = null;
        target.couponTypeTxt = null;
        target.addressTxt = null;
        target.navigationLL = null;
        target.descriptionTxt = null;
        target.qrCodeImage = null;
        target.headImage = null;
        target.couponTagImage = null;
        target.rootLL = null;
        target.callPhoneLL = null;

        // Removing the listeners stops these views from keeping a reference to the fragment
        // through the anonymous classes.
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
    }
}
