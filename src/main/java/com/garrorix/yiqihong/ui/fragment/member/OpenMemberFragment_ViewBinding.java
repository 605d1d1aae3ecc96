/*
 * Binds OpenMemberFragment's price text and commit button to their views with ButterKnife. The
 * constructor looks up both views and sends commit clicks to clickView, and unbind reverses this
 * once.
 */
package com.garrorix.yiqihong.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class OpenMemberFragment_ViewBinding implements Unbinder {
  private OpenMemberFragment target;

  /**
   * Keeps the commit view so that unbind can still detach its listener after target is cleared.
   */
  private View view2131296548;

  @UiThread
  public OpenMemberFragment_ViewBinding(final OpenMemberFragment target, View source) {
    this.target = target;

    View view;
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitTxt, "method 'clickView'");
    view2131296548 = view;
    // The debouncing listener suppresses rapid repeated taps before they reach clickView.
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
    OpenMemberFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTxt = null;

    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
