/*
 * Wires a StartFragment to its layout: the constructor finds each required view by resource id,
 * stores typed references in the fragment's fields and attaches debounced click listeners that
 * forward to the fragment's handlers. unbind reverses this by clearing those fields and detaching
 * every listener, and it may run once per binding. The four clickable views are also kept in this
 * object's own fields so unbind can still reach them, including the finish view, which the
 * fragment never stores.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class StartFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private StartFragment target;

    private View viewStartLoginXieyi;
    private View viewStartLoginWx;
    private View viewStartLoginPhone;
    /**
     * The finish view is bound only for its click handler, so this is the sole reference used to
     * detach its listener.
     */
    private View viewFinish;

    @UiThread
    public StartFragment_ViewBinding(final StartFragment target, View source) {
        this.target = target;

        View view;
        target.startImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'startImg'", ImageView.class);
        // The description string names both the field and the handler and is used in the error
        // when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.start_login_wx, "field 'startLogin' and method 'onViewClicked'");
        target.startLogin = Utils.castView(view, R.id.start_login_wx, "field 'startLogin'", TextView.class);
        viewStartLoginWx = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_login_phone, "field 'startLoginPhone' and method 'onViewClicked'");
        target.startLoginPhone = Utils.castView(view, R.id.start_login_phone, "field 'startLoginPhone'", TextViewRegular.class);
        viewStartLoginPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_login_xieyi, "field 'startLoginXieyi' and method 'onViewClicked'");
        target.startLoginXieyi = Utils.castView(view, R.id.start_login_xieyi, "field 'startLoginXieyi'", TextViewRegular.class);
        viewStartLoginXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the two login views, this listener calls the no-argument onViewClicked,
                // so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.fmStarBig = Utils.findRequiredViewAsType(source, R.id.fm_star_big, "field 'fmStarBig'", ImageView.class);
        target.fmStarMid = Utils.findRequiredViewAsType(source, R.id.fm_star_mid, "field 'fmStarMid'", ImageView.class);
        target.fmStarSmall = Utils.findRequiredViewAsType(source, R.id.fm_star_small, "field 'fmStarSmall'", ImageView.class);
        // Bound only as a click target; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onClickView'");
        viewFinish = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClickView(view);
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startImg = null;
        target.startLogin = null;
        target.startLoginPhone = null;
        target.startLoginXieyi = null;
        target.fmStarBig = null;
        target.fmStarMid = null;
        target.fmStarSmall = null;

        // Each anonymous listener captured the fragment, so removing it drops that reference from
        // the view.
        viewStartLoginWx.setOnClickListener(null);
        viewStartLoginWx = null;
        viewStartLoginPhone.setOnClickListener(null);
        viewStartLoginPhone = null;
        viewStartLoginXieyi.setOnClickListener(null);
        viewStartLoginXieyi = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
