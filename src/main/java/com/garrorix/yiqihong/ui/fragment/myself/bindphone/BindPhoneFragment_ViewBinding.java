/*
 * Binds BindPhoneFragment's phone, code and password inputs and its next and send-again views from
 * an inflated layout, sending clicks on the last two to the fragment's onViewClicked(View) with
 * the clicked view as argument. Lookups happen once in the constructor and throw if a view is
 * missing or of the wrong type. unbind() clears the five fields and both listeners and may be
 * called only once.
 */
package com.garrorix.yiqihong.ui.fragment.myself.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class BindPhoneFragment_ViewBinding implements Unbinder {
    private BindPhoneFragment target;

    /**
     * Kept only so unbind() can detach the listeners, which capture the fragment.
     */
    private View registerStep1NextView;
    private View registerStep1SendagainView;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.registerStep1Phone = Utils.findRequiredViewAsType(source, R.id.register_step1_phone, "field 'registerStep1Phone'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.register_step1_next, "field 'registerStep1Next' and method 'onViewClicked'");
        target.registerStep1Next = Utils.castView(view, R.id.register_step1_next, "field 'registerStep1Next'", TextViewRegular.class);
        registerStep1NextView = view;
        // Debounced, so a rapid second tap on next or send-again is dropped until the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerStep1Code = Utils.findRequiredViewAsType(source, R.id.register_step1_code, "field 'registerStep1Code'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.register_step1_sendagain, "field 'registerStep1Sendagain' and method 'onViewClicked'");
        target.registerStep1Sendagain = Utils.castView(view, R.id.register_step1_sendagain, "field 'registerStep1Sendagain'", TextViewRegular.class);
        registerStep1SendagainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerStep1Psd = Utils.findRequiredViewAsType(source, R.id.register_step1_psd, "field 'registerStep1Psd'", EditTextRegular.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneFragment target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind() fail here instead of
        // touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerStep1Phone = null;
        target.registerStep1Next = null;
        target.registerStep1Code = null;
        target.registerStep1Sendagain = null;
        target.registerStep1Psd = null;

        // Without these calls the views would keep the anonymous listeners and, through them, the
        // fragment.
        registerStep1NextView.setOnClickListener(null);
        registerStep1NextView = null;
        registerStep1SendagainView.setOnClickListener(null);
        registerStep1SendagainView = null;
    }
}
