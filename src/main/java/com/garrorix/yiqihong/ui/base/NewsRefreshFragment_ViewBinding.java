/*
 * Binds the five views the refresh fragment needs from its inflated layout, by ID, into the
 * fragment's fields, and clears them again on unbind. findRequiredViewAsType fails when an ID is
 * missing or the view has another type.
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

public class NewsRefreshFragment_ViewBinding implements Unbinder {
  private NewsRefreshFragment target;

  @UiThread
  public NewsRefreshFragment_ViewBinding(NewsRefreshFragment target, View source) {
    this.target = target;

    target.refreshListHead = Utils.findRequiredViewAsType(source, R.id.refresh_list_head, "field 'refreshListHead'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshListFoot = Utils.findRequiredViewAsType(source, R.id.refresh_list_foot, "field 'refreshListFoot'", LinearLayout.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRefreshFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListHead = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshListFoot = null;
    target.emptyLL = null;
  }
}
