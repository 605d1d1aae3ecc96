/*
 * Binds InsurenceBuyFragment's views. The constructor looks up each required view in source,
 * stores it in the fragment's fields, and routes clicks on getPrice, getPayInfo and getReinfoFl to
 * target.onClick. unbind reverses this: it nulls every field and detaches the three listeners. It
 * can succeed only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;

public class InsurenceBuyFragment_ViewBinding implements Unbinder {
  private InsurenceBuyFragment target;

  /**
   * view2131296857, view2131296856 and view2131296858 keep the three clickable views so unbind can
   * remove their listeners. getReinfoFl has no fragment field, so this is the only reference to
   * it.
   */
  private View view2131296857;

  private View view2131296856;

  private View view2131296858;

  @UiThread
  public InsurenceBuyFragment_ViewBinding(final InsurenceBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from the layout or the view has another type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextView.class);
    target.carnumberEt = Utils.findRequiredViewAsType(source, R.id.carnumber_et, "field 'carnumberEt'", EditTextRegular.class);
    target.insuranceRcy = Utils.findRequiredViewAsType(source, R.id.insuranceRcy, "field 'insuranceRcy'", RecyclerView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrCodeIv, "field 'qrCodeIv'", ImageView.class);
    target.baojiaRcy = Utils.findRequiredViewAsType(source, R.id.baojiaRcy, "field 'baojiaRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.getPrice, "field 'getPrice' and method 'onClick'");
    target.getPrice = Utils.castView(view, R.id.getPrice, "field 'getPrice'", FrameLayout.class);
    view2131296857 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getPayInfo, "field 'getPayInfo' and method 'onClick'");
    target.getPayInfo = Utils.castView(view, R.id.getPayInfo, "field 'getPayInfo'", FrameLayout.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payLl = Utils.findRequiredViewAsType(source, R.id.payLl, "field 'payLl'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.getReinfoFl, "method 'onClick'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurenceBuyFragment target = this.target;
    // A second unbind throws. target is cleared before anything else, so every later call fails
    // the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.sureTxt = null;
    target.carnumberEt = null;
    target.insuranceRcy = null;
    target.qrCodeIv = null;
    target.baojiaRcy = null;
    target.getPrice = null;
    target.getPayInfo = null;
    target.payLl = null;
    target.loading = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
  }
}
