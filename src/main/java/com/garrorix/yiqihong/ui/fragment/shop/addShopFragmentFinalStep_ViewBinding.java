/*
 * Connects addShopFragmentFinalStep's image, title, price and submit button fields to views in its
 * layout and sends submit clicks to clickView. The submit view is also held here so that unbind
 * can remove its listener. unbind clears all four fields and may run only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class addShopFragmentFinalStep_ViewBinding implements Unbinder {
    private addShopFragmentFinalStep target;

    private View viewBtnSubmit;

    @UiThread
    public addShopFragmentFinalStep_ViewBinding(final addShopFragmentFinalStep target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been handled.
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
        addShopFragmentFinalStep target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind fails the check above instead of touching released
        // views.
        this.target = null;

        target.image = null;
        target.titleTxt = null;
        target.priceTxt = null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
