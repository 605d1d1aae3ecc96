/*
 * Butter Knife binding for GoodsTypeDialog: it finds sureLL and recyclerView in the given root
 * view, stores them in the dialog's fields and sends sureLL clicks to clickView through a
 * debouncing listener. unbind clears those fields and the click listener, and it can run only
 * once.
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

public class GoodsTypeDialog_ViewBinding implements Unbinder {
  private GoodsTypeDialog target;

  private View sureLLView;

  @UiThread
  public GoodsTypeDialog_ViewBinding(GoodsTypeDialog target) {
    // The one-argument form binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeDialog_ViewBinding(final GoodsTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sureLL, "field 'sureLL' and method 'clickView'");
    target.sureLL = Utils.castView(view, R.id.sureLL, "field 'sureLL'", LinearLayout.class);
    // Kept so unbind can detach the click listener after the dialog's own field has been nulled.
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
    GoodsTypeDialog target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureLL = null;
    target.recyclerView = null;

    sureLLView.setOnClickListener(null);
    sureLLView = null;
  }
}
