/*
 * Fills the pay dialog's view fields and wires its clicks. The constructor looks up each id in a
 * source view, stores the views in the dialog's fields, and attaches a debouncing click listener
 * to five views that all forward to onViewClicked. The one-argument constructor uses the dialog
 * window's decor view as the source. The clickable views are kept so that unbind can detach their
 * listeners and null the dialog's fields; unbind works once and throws on a second call.
 */
package com.garrorix.yiqihong.view.dialog.pay;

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
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class YQHPayDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private YQHPayDialog target;

  private View walletLLClickView;

  private View weixinLLClickView;

  private View zhifubaoLLClickView;

  private View sureTxtClickView;

  private View cancelLLClickView;

  @UiThread
  public YQHPayDialog_ViewBinding(YQHPayDialog target) {
    // The layout must already be inside the window; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YQHPayDialog_ViewBinding(final YQHPayDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the failure message when the id is missing or the view has
    // another type.
    target.walletTxt = Utils.findRequiredViewAsType(source, R.id.walletTxt, "field 'walletTxt'", TextView.class);
    target.walletImage = Utils.findRequiredViewAsType(source, R.id.walletImage, "field 'walletImage'", ImageView.class);
    // One lookup serves both the field and the click listener, and the same local is reused for
    // each clickable row.
    view = Utils.findRequiredView(source, R.id.walletLL, "field 'walletLL' and method 'onViewClicked'");
    target.walletLL = Utils.castView(view, R.id.walletLL, "field 'walletLL'", LinearLayout.class);
    walletLLClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap is not
    // delivered twice to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.weixinImage = Utils.findRequiredViewAsType(source, R.id.weixinImage, "field 'weixinImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weixinLL, "field 'weixinLL' and method 'onViewClicked'");
    target.weixinLL = Utils.castView(view, R.id.weixinLL, "field 'weixinLL'", LinearLayout.class);
    weixinLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhifubaoImage = Utils.findRequiredViewAsType(source, R.id.zhifubaoImage, "field 'zhifubaoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhifubaoLL, "field 'zhifubaoLL' and method 'onViewClicked'");
    target.zhifubaoLL = Utils.castView(view, R.id.zhifubaoLL, "field 'zhifubaoLL'", LinearLayout.class);
    zhifubaoLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureTxt, "field 'sureTxt' and method 'onViewClicked'");
    target.sureTxt = Utils.castView(view, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
    sureTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.payMoneyTxt = Utils.findRequiredViewAsType(source, R.id.payMoneyTxt, "field 'payMoneyTxt'", TextView.class);
    // cancelLL has no field in the dialog, so only its listener is bound and kept.
    view = Utils.findRequiredView(source, R.id.cancelLL, "method 'onViewClicked'");
    cancelLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YQHPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call hits the check above.
    this.target = null;

    // setData and setUiBeforShow must not run after this, since they read these fields.
    target.walletTxt = null;
    target.walletImage = null;
    target.walletLL = null;
    target.weixinImage = null;
    target.weixinLL = null;
    target.zhifubaoImage = null;
    target.zhifubaoLL = null;
    target.sureTxt = null;
    target.payMoneyTxt = null;

    // Once the listeners are detached, clicks on the views that still exist no longer reach the
    // dialog.
    walletLLClickView.setOnClickListener(null);
    walletLLClickView = null;
    weixinLLClickView.setOnClickListener(null);
    weixinLLClickView = null;
    zhifubaoLLClickView.setOnClickListener(null);
    zhifubaoLLClickView = null;
    sureTxtClickView.setOnClickListener(null);
    sureTxtClickView = null;
    cancelLLClickView.setOnClickListener(null);
    cancelLLClickView = null;
  }
}
