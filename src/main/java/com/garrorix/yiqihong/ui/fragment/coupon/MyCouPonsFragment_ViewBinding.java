/*
 * Binds MyCouPonsFragment's viewpager as a NoScrollViewPager, and its receivedCouponTxt and
 * sendCouponTxt as TextViews, both of which forward debounced clicks to clickView. unbind clears
 * everything and may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.NoScrollViewPager;

public class MyCouPonsFragment_ViewBinding implements Unbinder {
    private MyCouPonsFragment target;

    private View view2131297665;
    private View view2131297769;

    @UiThread
    public MyCouPonsFragment_ViewBinding(final MyCouPonsFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view is not a NoScrollViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        // The same view instance fills the field, provides the click source, and is kept in
        // view2131297665 so its listener can be detached later.
        view = Utils.findRequiredView(source, R.id.receivedCouponTxt, "field 'receivedCouponTxt' and method 'clickView'");
        target.receivedCouponTxt = Utils.castView(view, R.id.receivedCouponTxt, "field 'receivedCouponTxt'", TextView.class);
        view2131297665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendCouponTxt, "field 'sendCouponTxt' and method 'clickView'");
        target.sendCouponTxt = Utils.castView(view, R.id.sendCouponTxt, "field 'sendCouponTxt'", TextView.class);
        view2131297769 = view;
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
        MyCouPonsFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.receivedCouponTxt = null;
        target.sendCouponTxt = null;

        // The listeners are removed before the references are dropped, so the views no longer hold
        // the fragment.
        view2131297665.setOnClickListener(null);
        view2131297665 = null;
        view2131297769.setOnClickListener(null);
        view2131297769 = null;
    }
}
