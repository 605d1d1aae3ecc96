/*
 * Butter Knife binding for HongbaoDialog: it finds the image, text and button views by id in the
 * given root view and stores them in the dialog's fields. openLL and openDetailLL each get a
 * debouncing click listener that calls onViewClicked, which tells the two apart by view id. unbind
 * nulls all seven fields and detaches both listeners, and a second unbind throws.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class HongbaoDialog_ViewBinding implements Unbinder {
  private HongbaoDialog target;

  private View openLLView;

  private View openDetailLLView;

  @UiThread
  public HongbaoDialog_ViewBinding(HongbaoDialog target) {
    // The one-argument form binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongbaoDialog_ViewBinding(final HongbaoDialog target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    // Looked up untyped first so the same view can be cast into the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.openLL, "field 'openLL' and method 'onViewClicked'");
    target.openLL = Utils.castView(view, R.id.openLL, "field 'openLL'", LinearLayout.class);
    openLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // openDetailLL is a TextView despite its name, and the cast checks that type.
    view = Utils.findRequiredView(source, R.id.openDetailLL, "field 'openDetailLL' and method 'onViewClicked'");
    target.openDetailLL = Utils.castView(view, R.id.openDetailLL, "field 'openDetailLL'", TextView.class);
    openDetailLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hbtipTxt = Utils.findRequiredViewAsType(source, R.id.hbtipTxt, "field 'hbtipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoDialog target = this.target;
    // The first unbind nulls target, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.headImage = null;
    target.nameTxt = null;
    target.titleTxt = null;
    target.openLL = null;
    target.openDetailLL = null;
    target.hbtipTxt = null;

    // Listeners are removed through the kept views because the dialog's fields have already been
    // nulled.
    openLLView.setOnClickListener(null);
    openLLView = null;
    openDetailLLView.setOnClickListener(null);
    openDetailLLView = null;
  }
}
