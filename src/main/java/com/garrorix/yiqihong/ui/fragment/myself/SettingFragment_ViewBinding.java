/*
 * Binds SettingFragment's views from an inflated layout into its fields and sends clicks on the
 * logout view to the fragment's no-argument onViewClicked(). The constructor does every lookup at
 * once and stops with an exception if a required view is missing or of the wrong type. unbind()
 * later clears those fields and the listener, and may be called only once.
 */
package com.garrorix.yiqihong.ui.fragment.myself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.AyListView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * Kept so unbind() can detach the click listener, whose anonymous class holds the fragment.
     */
    private View fmLogoutView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; the description string is used in the
        // exception raised if the id is absent, and the cast below fails if the view is not a
        // TextViewRegular.
        view = Utils.findRequiredView(source, R.id.fm_logout, "field 'fmLogout' and method 'onViewClicked'");
        target.fmLogout = Utils.castView(view, R.id.fm_logout, "field 'fmLogout'", TextViewRegular.class);
        fmLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.myFunctions = Utils.findRequiredViewAsType(source, R.id.my_functions, "field 'myFunctions'", AyListView.class);
        target.fmMyselfLayout = Utils.findRequiredViewAsType(source, R.id.fm_myself_layout, "field 'fmMyselfLayout'", LinearLayout.class);
        target.aboutUsVersion = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'aboutUsVersion'", TextViewRegular.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind() finds target already null and throws, so the binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmLogout = null;
        target.myFunctions = null;
        target.fmMyselfLayout = null;
        target.aboutUsVersion = null;

        fmLogoutView.setOnClickListener(null);
        fmLogoutView = null;
    }
}
