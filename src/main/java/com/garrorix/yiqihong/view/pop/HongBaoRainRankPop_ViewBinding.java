/*
 * Fills and clears the rankRecyclerView field of a HongBaoRainRankPop by looking the view up by id
 * in a view tree.
 */
package com.garrorix.yiqihong.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class HongBaoRainRankPop_ViewBinding implements Unbinder {
  private HongBaoRainRankPop target;

  @UiThread
  public HongBaoRainRankPop_ViewBinding(HongBaoRainRankPop target) {
    // Uses the dialog window's decor view as the root, so the target's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongBaoRainRankPop_ViewBinding(HongBaoRainRankPop target, View source) {
    this.target = target;

    target.rankRecyclerView = Utils.findRequiredViewAsType(source, R.id.rankRecyclerView, "field 'rankRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongBaoRainRankPop target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankRecyclerView = null;
  }
}
