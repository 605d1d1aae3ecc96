/*
 * Binds the views of a MainCityBuyFragment from its root view and wires their clicks, then undoes
 * both in unbind. The constructor looks up seven views by id and stores them in the fragment's
 * fields. It attaches debounced click listeners to the back layout and submit views, and both
 * listeners call the fragment's onViewClicked with the clicked view. unbind may run only once; it
 * clears the fields and detaches the two listeners.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.AyListView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class MainCityBuyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private MainCityBuyFragment target;

  /**
   * Kept only so unbind can later remove the click listener from the back layout; submitView
   * serves the same purpose for the submit view.
   */
  private View backLayoutView;

  private View submitView;

  @UiThread
  public MainCityBuyFragment_ViewBinding(final MainCityBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the quoted field and method
    // names in its message, so a layout mismatch fails here at construction.
    view = Utils.findRequiredView(source, R.id.maincity_back_layout, "field 'maincityBackLayout' and method 'onViewClicked'");
    target.maincityBackLayout = Utils.castView(view, R.id.maincity_back_layout, "field 'maincityBackLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners pass the clicked view, so onViewClicked must tell back and submit apart
        // by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.maincityTitle = Utils.findRequiredViewAsType(source, R.id.maincity_title, "field 'maincityTitle'", TextViewRegular.class);
    target.maincityTitleLayout = Utils.findRequiredViewAsType(source, R.id.maincity_title_layout, "field 'maincityTitleLayout'", RelativeLayout.class);
    target.maincityPayTitle = Utils.findRequiredViewAsType(source, R.id.maincity_pay_title, "field 'maincityPayTitle'", TextViewRegular.class);
    target.maincityPaywaylist = Utils.findRequiredViewAsType(source, R.id.maincity_paywaylist, "field 'maincityPaywaylist'", AyListView.class);
    view = Utils.findRequiredView(source, R.id.maincity_submit, "field 'maincitySubmit' and method 'onViewClicked'");
    target.maincitySubmit = Utils.castView(view, R.id.maincity_submit, "field 'maincitySubmit'", TextViewRegular.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.payMoneyTxt, "field 'payMoneyTxt'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCityBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind throws at the null check
    // instead of touching views again.
    this.target = null;

    target.maincityBackLayout = null;
    target.maincityTitle = null;
    target.maincityTitleLayout = null;
    target.maincityPayTitle = null;
    target.maincityPaywaylist = null;
    target.maincitySubmit = null;
    target.payMoneyTxt = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
