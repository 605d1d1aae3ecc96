/*
 * Binds ThirdFragment's input fields and help and submit text views from an inflated layout, and
 * sends clicks on four of the help views and on the submit view to the fragment's single
 * onViewClicked(View) handler. The clicked view is passed through, so that one handler tells the
 * sources apart by it. Each clickable view is also kept in a private field so unbind() can later
 * remove its listener. unbind() clears every bound field and may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.myself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ThirdFragment_ViewBinding implements Unbinder {
    private ThirdFragment target;

    /**
     * One field per clickable view; thirdEleHelp has none because no listener is attached to it.
     */
    private View thirdTbHelpView;
    private View thirdMtHelpView;
    private View thirdJdHelpView;
    private View thirdSinaHelpView;
    private View thirdSubmitView;

    /**
     * Must run on the main thread; each lookup throws at once if its id is missing from source or
     * the view has the wrong class, so the constructor never finishes with a partly bound
     * fragment.
     */
    @UiThread
    public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
        this.target = target;

        View view;
        target.thirdTb = Utils.findRequiredViewAsType(source, R.id.third_tb, "field 'thirdTb'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.third_tb_help, "field 'thirdTbHelp' and method 'onViewClicked'");
        target.thirdTbHelp = Utils.castView(view, R.id.third_tb_help, "field 'thirdTbHelp'", TextViewRegular.class);
        thirdTbHelpView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicking after the previous one, so a double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.thirdMt = Utils.findRequiredViewAsType(source, R.id.third_mt, "field 'thirdMt'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.third_mt_help, "field 'thirdMtHelp' and method 'onViewClicked'");
        target.thirdMtHelp = Utils.castView(view, R.id.third_mt_help, "field 'thirdMtHelp'", TextViewRegular.class);
        thirdMtHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.thirdJd = Utils.findRequiredViewAsType(source, R.id.third_jd, "field 'thirdJd'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.third_jd_help, "field 'thirdJdHelp' and method 'onViewClicked'");
        target.thirdJdHelp = Utils.castView(view, R.id.third_jd_help, "field 'thirdJdHelp'", TextViewRegular.class);
        thirdJdHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.thirdEle = Utils.findRequiredViewAsType(source, R.id.third_ele, "field 'thirdEle'", EditTextRegular.class);
        // Bound as a field only, with no click listener, so taps on it never reach onViewClicked.
        target.thirdEleHelp = Utils.findRequiredViewAsType(source, R.id.third_ele_help, "field 'thirdEleHelp'", TextViewRegular.class);
        target.thirdSina = Utils.findRequiredViewAsType(source, R.id.third_sina, "field 'thirdSina'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.third_sina_help, "field 'thirdSinaHelp' and method 'onViewClicked'");
        target.thirdSinaHelp = Utils.castView(view, R.id.third_sina_help, "field 'thirdSinaHelp'", TextViewRegular.class);
        thirdSinaHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.third_submit, "field 'thirdSubmit' and method 'onViewClicked'");
        target.thirdSubmit = Utils.castView(view, R.id.third_submit, "field 'thirdSubmit'", TextViewRegular.class);
        thirdSubmitView = view;
        // The submit view shares the same handler as the help views, so onViewClicked must
        // distinguish it by the view passed in.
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
        ThirdFragment target = this.target;
        // Reading target into a local and nulling the field first makes any later unbind() throw
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thirdTb = null;
        target.thirdTbHelp = null;
        target.thirdMt = null;
        target.thirdMtHelp = null;
        target.thirdJd = null;
        target.thirdJdHelp = null;
        target.thirdEle = null;
        target.thirdEleHelp = null;
        target.thirdSina = null;
        target.thirdSinaHelp = null;
        target.thirdSubmit = null;

        // Removing each listener drops the anonymous class that captured the fragment, so the
        // views no longer keep it reachable; the five views cleared here match the five listeners
        // set in the constructor.
        thirdTbHelpView.setOnClickListener(null);
        thirdTbHelpView = null;
        thirdMtHelpView.setOnClickListener(null);
        thirdMtHelpView = null;
        thirdJdHelpView.setOnClickListener(null);
        thirdJdHelpView = null;
        thirdSinaHelpView.setOnClickListener(null);
        thirdSinaHelpView = null;
        thirdSubmitView.setOnClickListener(null);
        thirdSubmitView = null;
    }
}
