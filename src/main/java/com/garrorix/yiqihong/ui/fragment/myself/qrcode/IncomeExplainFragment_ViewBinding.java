/*
 * Finds the fragment's recyclerView inside the source view when constructed and nulls it again in
 * unbind; the held target reference lets unbind run once only.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.support.v7.widget.RecyclerView;

/**
 * Binds the views and clicks that IncomeExplainFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class IncomeExplainFragment_ViewBinding implements Unbinder {
  private IncomeExplainFragment target;

  @UiThread
  public IncomeExplainFragment_ViewBinding(final IncomeExplainFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeExplainFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
