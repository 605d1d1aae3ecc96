/*
 * Binds the five views of a MainCityDealFragment by id into its fields. A debounced listener
 * routes clicks on the back layout to the fragment's no-argument onViewClicked. unbind clears
 * those fields, removes the listener and may be called only once.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class MainCityDealFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private MainCityDealFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View backLayoutView;

  @UiThread
  public MainCityDealFragment_ViewBinding(final MainCityDealFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted field and method names in the
    // message.
    view = Utils.findRequiredView(source, R.id.fm_dealhis_back_layout, "field 'fmDealhisBackLayout' and method 'onViewClicked'");
    target.fmDealhisBackLayout = Utils.castView(view, R.id.fm_dealhis_back_layout, "field 'fmDealhisBackLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.fmDealhisTitle = Utils.findRequiredViewAsType(source, R.id.fm_dealhis_title, "field 'fmDealhisTitle'", TextViewRegular.class);
    target.fmDealhisTitleLayout = Utils.findRequiredViewAsType(source, R.id.fm_dealhis_title_layout, "field 'fmDealhisTitleLayout'", RelativeLayout.class);
    target.fmDealHisList = Utils.findRequiredViewAsType(source, R.id.fm_deal_his_list, "field 'fmDealHisList'", RecyclerView.class);
    target.llroot = Utils.findRequiredViewAsType(source, R.id.llroot, "field 'llroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCityDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked unbound before the fields are released.
    this.target = null;

    target.fmDealhisBackLayout = null;
    target.fmDealhisTitle = null;
    target.fmDealhisTitleLayout = null;
    target.fmDealHisList = null;
    target.llroot = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
