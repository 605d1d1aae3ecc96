/*
 * Connects the views of the dialog's inflated layout to its fields and routes taps on the confirm
 * row to clickView through a DebouncingOnClickListener. The dialog reaches it through
 * ButterKnife.bind with its inflated view as source; unbind drops the view references and the
 * listener.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class SureReceivedDialog_ViewBinding implements Unbinder {
  private SureReceivedDialog target;

  private View sureLLView;

  @UiThread
  public SureReceivedDialog_ViewBinding(SureReceivedDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureReceivedDialog_ViewBinding(final SureReceivedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sureLL, "field 'sureLL' and method 'clickView'");
    target.sureLL = Utils.castView(view, R.id.sureLL, "field 'sureLL'", LinearLayout.class);
    sureLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureReceivedDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureLL = null;
    target.recyclerView = null;

    // sureLLView is kept only so this listener can be removed here.
    sureLLView.setOnClickListener(null);
    sureLLView = null;
  }
}
