/*
 * Generated ButterKnife binder for MyLuckyFragment. The constructor finds the two tab text views
 * and the ViewPager in the source view, stores them in the fragment's fields, and sends clicks on
 * both text views to clickView through a debouncing listener. unbind reverses this by clearing the
 * fields and both listeners, and it may run only once per binder.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class MyLuckyFragment_ViewBinding implements Unbinder {
    private MyLuckyFragment target;

    /**
     * Kept so unbind can detach the click listener from the joinLuckyTxt view; view2131297422 does
     * the same for publishLuckyTxt.
     */
    private View view2131297117;

    private View view2131297422;

    @UiThread
    public MyLuckyFragment_ViewBinding(final MyLuckyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a layout without this
        // view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.joinLuckyTxt, "field 'joinLuckyTxt' and method 'clickView'");
        target.joinLuckyTxt = Utils.castView(view, R.id.joinLuckyTxt, "field 'joinLuckyTxt'", TextView.class);
        view2131297117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publishLuckyTxt, "field 'publishLuckyTxt' and method 'clickView'");
        target.publishLuckyTxt = Utils.castView(view, R.id.publishLuckyTxt, "field 'publishLuckyTxt'", TextView.class);
        view2131297422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLuckyFragment target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinLuckyTxt = null;
        target.publishLuckyTxt = null;
        target.viewpager = null;

        view2131297117.setOnClickListener(null);
        view2131297117 = null;
        view2131297422.setOnClickListener(null);
        view2131297422 = null;
    }
}
