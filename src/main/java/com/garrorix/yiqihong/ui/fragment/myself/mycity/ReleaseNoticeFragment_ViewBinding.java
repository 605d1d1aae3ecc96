/*
 * Wires the views of a ReleaseNoticeFragment layout into the fragment's fields and sends taps on
 * two of them to its clickView method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id in the given source view. It fails if a view is absent or of the wrong
 * type, and it keeps the two clickable views so that unbind can later detach their listeners.
 * unbind may run only once; it clears the fragment's fields, the listeners and this object's own
 * references.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.UnderLineTextView;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ReleaseNoticeFragment_ViewBinding implements Unbinder {
  private ReleaseNoticeFragment target;

  /**
   * Kept so that unbind can still reach the view and remove its listener, because target.btnFl is
   * nulled before that step.
   */
  private View btnFlClickView;

  private View copyLinkTxtClickView;

  @UiThread
  public ReleaseNoticeFragment_ViewBinding(final ReleaseNoticeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.hbTitleInput = Utils.findRequiredViewAsType(source, R.id.hbTitleInput, "field 'hbTitleInput'", EditTextRegular.class);
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.contentInput, "field 'contentInput'", EditTextRegular.class);
    target.webUrlInput = Utils.findRequiredViewAsType(source, R.id.webUrlInput, "field 'webUrlInput'", EditTextRegular.class);
    target.fmHbSendImgs = Utils.findRequiredViewAsType(source, R.id.fm_hb_send_imgs, "field 'fmHbSendImgs'", RecyclerView.class);
    target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btnFl, "field 'btnFl' and method 'clickView'");
    target.btnFl = Utils.castView(view, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
    btnFlClickView = view;
    // Both clickable views call the same clickView, which must tell them apart by the view it
    // receives; the debouncing base ignores repeat clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLinkTxt, "field 'copyLinkTxt' and method 'clickView'");
    target.copyLinkTxt = Utils.castView(view, R.id.copyLinkTxt, "field 'copyLinkTxt'", UnderLineTextView.class);
    copyLinkTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNoticeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbTitleInput = null;
    target.contentInput = null;
    target.webUrlInput = null;
    target.fmHbSendImgs = null;
    target.sureTxt = null;
    target.indicator = null;
    target.btnFl = null;
    target.copyLinkTxt = null;

    // Removing the listeners drops the anonymous classes, which captured the fragment through the
    // final target parameter.
    btnFlClickView.setOnClickListener(null);
    btnFlClickView = null;
    copyLinkTxtClickView.setOnClickListener(null);
    copyLinkTxtClickView = null;
  }
}
