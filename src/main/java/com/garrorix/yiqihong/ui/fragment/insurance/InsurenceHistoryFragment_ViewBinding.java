/*
 * Looks up the swipe-refresh container and the history list in the given view tree and stores them
 * on InsurenceHistoryFragment. There are no click bindings, so unbind only nulls the two fields.
 */
package com.garrorix.yiqihong.ui.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

/**
 * Binds the views and clicks that InsurenceHistoryFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class InsurenceHistoryFragment_ViewBinding implements Unbinder {
  private InsurenceHistoryFragment target;

  @UiThread
  public InsurenceHistoryFragment_ViewBinding(final InsurenceHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.historyRcy = Utils.findRequiredViewAsType(source, R.id.historyRcy, "field 'historyRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurenceHistoryFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.historyRcy = null;
  }
}
