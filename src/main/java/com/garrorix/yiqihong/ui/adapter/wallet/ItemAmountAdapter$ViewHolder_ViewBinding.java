/*
 * ButterKnife binding for ItemAmountAdapter.ViewHolder. The constructor looks up item_amount_name
 * in the row view and stores it in the holder. unbind clears that field and the target reference.
 */
package com.garrorix.yiqihong.ui.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ItemAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemAmountAdapter.ViewHolder target;

  @UiThread
  public ItemAmountAdapter$ViewHolder_ViewBinding(ItemAmountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextViewRegular, so a
    // layout mismatch fails on the first bind.
    target.itemAmountName = Utils.findRequiredViewAsType(source, R.id.item_amount_name, "field 'itemAmountName'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAmountAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAmountName = null;
  }
}
