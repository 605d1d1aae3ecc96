/*
 * Binds the views of a LuckyPayFragment layout to that fragment's fields and routes taps on six of
 * them to its clickView method. The constructor looks up each view by id under the given root,
 * casts it to the field's type and assigns it. For reduceTxt, addTxt, walletLL, weixinLL,
 * zhifubaoLL and btnFl, it also attaches a debouncing click listener and keeps the view in its own
 * field. unbind undoes all of this: it nulls the fragment's fields, then detaches and forgets each
 * listener. It may run only once after construction.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class LuckyPayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind uses null here as the sign that bindings were
     * already cleared.
     */
    private LuckyPayFragment target;

    /**
     * These six number-named fields keep the clickable views, in binding order, so unbind can
     * remove their listeners without another lookup.
     */
    private View view2131297671;
    private View view2131296375;
    private View view2131298053;
    private View view2131298065;
    private View view2131298085;
    private View view2131296444;

    @UiThread
    public LuckyPayFragment_ViewBinding(final LuckyPayFragment target, View source) {
        this.target = target;

        View view;
        // view is reused for each clickable lookup, so the same instance is cast, stored and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.reduceTxt, "field 'reduceTxt' and method 'clickView'");
        target.reduceTxt = Utils.castView(view, R.id.reduceTxt, "field 'reduceTxt'", TextView.class);
        view2131297671 = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so clickView is not re-entered
        // by one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound listener calls the same clickView, which has to tell the views apart
                // by v's id.
                target.clickView(v);
            }
        });
        // numberTxt gets no listener here; any edits to it are handled by the fragment itself.
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.numberTxt, "field 'numberTxt'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.addTxt, "field 'addTxt' and method 'clickView'");
        target.addTxt = Utils.castView(view, R.id.addTxt, "field 'addTxt'", TextView.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.walletTxt = Utils.findRequiredViewAsType(source, R.id.walletTxt, "field 'walletTxt'", TextView.class);
        target.walletImage = Utils.findRequiredViewAsType(source, R.id.walletImage, "field 'walletImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.walletLL, "field 'walletLL' and method 'clickView'");
        target.walletLL = Utils.castView(view, R.id.walletLL, "field 'walletLL'", LinearLayout.class);
        view2131298053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.weixinImage = Utils.findRequiredViewAsType(source, R.id.weixinImage, "field 'weixinImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.weixinLL, "field 'weixinLL' and method 'clickView'");
        target.weixinLL = Utils.castView(view, R.id.weixinLL, "field 'weixinLL'", LinearLayout.class);
        view2131298065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.zhifubaoImage = Utils.findRequiredViewAsType(source, R.id.zhifubaoImage, "field 'zhifubaoImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zhifubaoLL, "field 'zhifubaoLL' and method 'clickView'");
        target.zhifubaoLL = Utils.castView(view, R.id.zhifubaoLL, "field 'zhifubaoLL'", LinearLayout.class);
        view2131298085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // sureTxt, payMoneyTxt and indicator are bound for display only and get no click listener
        // in this class.
        target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
        target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.payMoneyTxt, "field 'payMoneyTxt'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
        // btnFl is the last clickable view bound, and view2131296444 holds it.
        view = Utils.findRequiredView(source, R.id.btnFl, "field 'btnFl' and method 'clickView'");
        target.btnFl = Utils.castView(view, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
        view2131296444 = view;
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
        LuckyPayFragment target = this.target;
        // A second unbind fails with this message instead of a later NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the guard above catches any repeat call.
        this.target = null;

        // After this the fragment must not use these fields, because each one is null until a new
        // binding is made.
        target.reduceTxt = null;
        target.numberTxt = null;
        target.addTxt = null;
        target.walletTxt = null;
        target.walletImage = null;
        target.walletLL = null;
        target.weixinImage = null;
        target.weixinLL = null;
        target.zhifubaoImage = null;
        target.zhifubaoLL = null;
        target.sureTxt = null;
        target.payMoneyTxt = null;
        target.indicator = null;
        target.btnFl = null;

        // Removing each listener drops the anonymous listener, and with it the captured fragment,
        // from the view.
        view2131297671.setOnClickListener(null);
        view2131297671 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131298053.setOnClickListener(null);
        view2131298053 = null;
        view2131298065.setOnClickListener(null);
        view2131298065 = null;
        view2131298085.setOnClickListener(null);
        view2131298085 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
