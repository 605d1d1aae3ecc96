/*
 * Binds the views of a merchant payment screen onto a MerchantsPayFragment and wires its click
 * handling. The constructor finds each required view in the source view, casts it to the declared
 * type and stores it on the target. The back layout and the submit button both send debounced
 * clicks to the target's onViewClicked. unbind reverses this by clearing the target's fields and
 * both click listeners, and works only once.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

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
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class MerchantsPayFragment_ViewBinding implements Unbinder {
  private MerchantsPayFragment target;

  /**
   * Keeps the back-layout view so unbind can still detach its listener after the target's field
   * has been nulled.
   */
  private View view2131297199;

  private View view2131297202;

  @UiThread
  public MerchantsPayFragment_ViewBinding(final MerchantsPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.maincity_back_layout, "field 'maincityBackLayout' and method 'onViewClicked'");
    target.maincityBackLayout = Utils.castView(view, R.id.maincity_back_layout, "field 'maincityBackLayout'", LinearLayout.class);
    view2131297199 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive while one is being
    // handled, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.maincityTitle = Utils.findRequiredViewAsType(source, R.id.maincity_title, "field 'maincityTitle'", TextViewRegular.class);
    target.maincityTitleLayout = Utils.findRequiredViewAsType(source, R.id.maincity_title_layout, "field 'maincityTitleLayout'", RelativeLayout.class);
    target.maincityPayTitle = Utils.findRequiredViewAsType(source, R.id.maincity_pay_title, "field 'maincityPayTitle'", TextViewRegular.class);
    target.maincityPaywaylist = Utils.findRequiredViewAsType(source, R.id.maincity_paywaylist, "field 'maincityPaywaylist'", AyListView.class);
    view = Utils.findRequiredView(source, R.id.maincity_submit, "field 'maincitySubmit' and method 'onViewClicked'");
    target.maincitySubmit = Utils.castView(view, R.id.maincity_submit, "field 'maincitySubmit'", TextViewRegular.class);
    view2131297202 = view;
    // Shares onViewClicked with the back layout, so the handler must tell the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.payMoneyTxt, "field 'payMoneyTxt'", EditTextRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsPayFragment target = this.target;
    // A second unbind call fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maincityBackLayout = null;
    target.maincityTitle = null;
    target.maincityTitleLayout = null;
    target.maincityPayTitle = null;
    target.maincityPaywaylist = null;
    target.maincitySubmit = null;
    target.payMoneyTxt = null;

    // Clearing the listener drops the anonymous listener's reference to the target.
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
