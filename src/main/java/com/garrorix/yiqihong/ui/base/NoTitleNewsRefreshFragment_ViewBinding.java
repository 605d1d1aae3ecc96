/*
 * ButterKnife binding for NoTitleNewsRefreshFragment. The constructor finds five required views by
 * id under source and stores them in the fragment's fields. unbind nulls those fields and drops
 * the target, so a second unbind throws.
 */
package com.garrorix.yiqihong.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrorix.yiqihong.R;

public class NoTitleNewsRefreshFragment_ViewBinding implements Unbinder {
  private NoTitleNewsRefreshFragment target;

  @UiThread
  public NoTitleNewsRefreshFragment_ViewBinding(NoTitleNewsRefreshFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.refreshListHead = Utils.findRequiredViewAsType(source, R.id.refresh_list_head, "field 'refreshListHead'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshListFoot = Utils.findRequiredViewAsType(source, R.id.refresh_list_foot, "field 'refreshListFoot'", LinearLayout.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoTitleNewsRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.refreshListHead = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshListFoot = null;
    target.emptyLL = null;
  }
}
