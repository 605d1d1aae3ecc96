/*
 * Connects BindNewPhoneFragment to its layout: the constructor finds four views in source, stores
 * them in the fragment's fields and routes clicks on the send and confirm views to onViewClicked;
 * unbind undoes all of it.
 */
package com.garrorix.yiqihong.ui.fragment.myself.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class BindNewPhoneFragment_ViewBinding implements Unbinder {
    private BindNewPhoneFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297305;
    private View view2131297841;

    @UiThread
    public BindNewPhoneFragment_ViewBinding(final BindNewPhoneFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with the quoted description if an id is missing or has
        // another type, so every bound view must be in the layout.
        target.newPhoneNum = Utils.findRequiredViewAsType(source, R.id.new_phone_num, "field 'newPhoneNum'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.new_sendagain, "field 'newSend' and method 'onViewClicked'");
        target.newSend = Utils.castView(view, R.id.new_sendagain, "field 'newSend'", TextViewRegular.class);
        view2131297305 = view;
        // DebouncingOnClickListener drops clicks that come too close together; onViewClicked then
        // applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newCode = Utils.findRequiredViewAsType(source, R.id.new_phone_code, "field 'newCode'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextViewRegular.class);
        view2131297841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindNewPhoneFragment target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPhoneNum = null;
        target.newSend = null;
        target.newCode = null;
        target.sure = null;

        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131297841.setOnClickListener(null);
        view2131297841 = null;
    }
}
