/*
 * Binds a MainCityXieYiDialog's WebView and its cancel and submit buttons through Butter Knife.
 * Taps on both buttons go to the dialog's clickView. unbind nulls the three fields and detaches
 * both listeners exactly once.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class MainCityXieYiDialog_ViewBinding implements Unbinder {
  private MainCityXieYiDialog target;

  private View viewBtnCancel;

  private View viewBtnSubmit;

  @UiThread
  public MainCityXieYiDialog_ViewBinding(MainCityXieYiDialog target) {
    // Because the decor view is the search root, the dialog's content view must already be set.
    // MainCityXieYiDialog sets it during its own constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCityXieYiDialog_ViewBinding(final MainCityXieYiDialog target, View source) {
    this.target = target;

    View view;
    // The WebView gets no listener, so no extra reference to it is kept.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'clickView'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // The debouncing listener drops repeated taps until the main thread re-enables clicks, so one
    // fast double tap gives one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCityXieYiDialog target = this.target;
    // A repeat call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnCancel = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // dialog after unbinding.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
