/*
 * Connects an ImageOperationDialog to its views through Butter Knife. It finds the save-image,
 * QR-code-info and cancel text views and the root LinearLayout, then stores each one in a field of
 * the dialog. Taps on the three text views go to the dialog's single clickView, which tells them
 * apart by view id. The binding keeps its own reference to each clickable view so that unbind can
 * detach the listeners. unbind works exactly once.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class ImageOperationDialog_ViewBinding implements Unbinder {
  private ImageOperationDialog target;

  private View viewSaveImageTxt;

  private View viewQrCodeInfoTxt;

  private View viewCancelTxt;

  @UiThread
  public ImageOperationDialog_ViewBinding(ImageOperationDialog target) {
    // Binds against the window's decor view, so the dialog's content must already be set. If any
    // required id is missing, findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageOperationDialog_ViewBinding(final ImageOperationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveImageTxt, "field 'saveImageTxt' and method 'clickView'");
    target.saveImageTxt = Utils.castView(view, R.id.saveImageTxt, "field 'saveImageTxt'", TextView.class);
    viewSaveImageTxt = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread has
    // run, so a quick double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCodeInfoTxt, "field 'qrCodeInfoTxt' and method 'clickView'");
    target.qrCodeInfoTxt = Utils.castView(view, R.id.qrCodeInfoTxt, "field 'qrCodeInfoTxt'", TextView.class);
    viewQrCodeInfoTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTxt, "field 'cancelTxt' and method 'clickView'");
    target.cancelTxt = Utils.castView(view, R.id.cancelTxt, "field 'cancelTxt'", TextView.class);
    viewCancelTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // rootLL gets no listener, so unbind only clears this field.
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageOperationDialog target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveImageTxt = null;
    target.qrCodeInfoTxt = null;
    target.cancelTxt = null;
    target.rootLL = null;

    // Detaching listeners stops the views from holding the dialog through the anonymous listeners
    // once unbound.
    viewSaveImageTxt.setOnClickListener(null);
    viewSaveImageTxt = null;
    viewQrCodeInfoTxt.setOnClickListener(null);
    viewQrCodeInfoTxt = null;
    viewCancelTxt.setOnClickListener(null);
    viewCancelTxt = null;
  }
}
