/*
 * Connects an ItemPayWayAdapter.ViewHolder to its row view. The constructor finds the icon, name
 * and select views in source and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ItemPayWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemPayWayAdapter.ViewHolder target;

  @UiThread
  public ItemPayWayAdapter$ViewHolder_ViewBinding(ItemPayWayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field name goes into that message.
    target.paywayIcon = Utils.findRequiredViewAsType(source, R.id.payway_icon, "field 'paywayIcon'", ImageView.class);
    target.paywayName = Utils.findRequiredViewAsType(source, R.id.payway_name, "field 'paywayName'", TextViewRegular.class);
    target.paywaySelect = Utils.findRequiredViewAsType(source, R.id.payway_select, "field 'paywaySelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPayWayAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paywayIcon = null;
    target.paywayName = null;
    target.paywaySelect = null;
  }
}
