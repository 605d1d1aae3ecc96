/*
 * Wires the dialog's two image views and their taps from an inflated source view, and undoes that
 * on unbind. The constructor looks up each view by id, stores it in the target's field, then
 * attaches a debouncing listener that forwards taps to target.onViewClicked. The listener views
 * are also kept here so unbind can detach them. unbind clears target first, so a second call
 * throws.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.widget.ImageView;

/**
 * Binds the views and clicks that NewUserHongBaoDialog declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class NewUserHongBaoDialog_ViewBinding implements Unbinder {
  private NewUserHongBaoDialog target;

  private View view_openImage;

  private View view_closeImage;

  @UiThread
  public NewUserHongBaoDialog_ViewBinding(final NewUserHongBaoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not an ImageView; the
    // message names the field that could not be bound.
    target.openImage = Utils.findRequiredViewAsType(source, R.id.openImage, "field 'openImage'", ImageView.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.closeImage, "field 'closeImage'", ImageView.class);
    // The same view is looked up again as a plain View to carry the click listener, and kept so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.openImage, "method 'onViewClicked'");
    view_openImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onViewClicked'");
    view_closeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserHongBaoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openImage = null;
    target.closeImage = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the dialog.
    view_openImage.setOnClickListener(null);
    view_openImage = null;
    view_closeImage.setOnClickListener(null);
    view_closeImage = null;
  }
}
