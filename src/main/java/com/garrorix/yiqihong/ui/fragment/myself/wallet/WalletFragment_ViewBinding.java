/*
 * Binds the wallet fragment's views to its fields, routes clicks on two of them to its clickView
 * method, and undoes all of it on unbind. The constructor looks up each required view in source,
 * casts it and stores it on the target. It keeps the two clickable views so that their listeners
 * can be removed later. unbind may run only once: a second call finds target null and throws.
 */
package com.garrorix.yiqihong.ui.fragment.myself.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Kept only so unbind can detach the click listener; the target's own field is nulled
   * separately.
   */
  private View viewSureTxt;

  private View viewBindPhone;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.sureTxt, "field 'sureTxt' and method 'clickView'");
    target.sureTxt = Utils.castView(view, R.id.sureTxt, "field 'sureTxt'", TextView.class);
    viewSureTxt = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, which forwards the
    // view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindPhone, "field 'bindPhone' and method 'clickView'");
    target.bindPhone = Utils.castView(view, R.id.bindPhone, "field 'bindPhone'", TextView.class);
    viewBindPhone = view;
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
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the null check above rather than
    // touching views twice.
    this.target = null;

    target.moneyTxt = null;
    target.sureTxt = null;
    target.bindPhone = null;

    viewSureTxt.setOnClickListener(null);
    viewSureTxt = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
  }
}
