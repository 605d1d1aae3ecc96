/*
 * Binds views from an inflated layout onto ReleaseMerchantsSecondFragment's fields and routes
 * clicks on three of them to its onClickView, using ButterKnife's Utils lookups, which throw if a
 * required id is absent or the view has the wrong type. The constructor stores the fragment as
 * target and keeps each clickable view in its own field so unbind can detach its listener later.
 * unbind nulls the fragment's view fields and the listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

public class ReleaseMerchantsSecondFragment_ViewBinding implements Unbinder {
  private ReleaseMerchantsSecondFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View addressImageView;

  private View btnSubmitView;

  private View lastStepTxtView;

  @UiThread
  public ReleaseMerchantsSecondFragment_ViewBinding(final ReleaseMerchantsSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", NoClickEditext.class);
    view = Utils.findRequiredView(source, R.id.addressImage, "field 'addressImage' and method 'onClickView'");
    target.addressImage = Utils.castView(view, R.id.addressImage, "field 'addressImage'", ImageView.class);
    addressImageView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onClickView, which tells the three views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.addressDetailInput = Utils.findRequiredViewAsType(source, R.id.addressDetailInput, "field 'addressDetailInput'", EditText.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.nameInput, "field 'nameInput'", EditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", EditText.class);
    target.XCMoneyInput = Utils.findRequiredViewAsType(source, R.id.XCMoneyInput, "field 'XCMoneyInput'", EditText.class);
    target.clickMoneyInput = Utils.findRequiredViewAsType(source, R.id.clickMoneyInput, "field 'clickMoneyInput'", EditText.class);
    target.canClickTxt = Utils.findRequiredViewAsType(source, R.id.canClickTxt, "field 'canClickTxt'", TextView.class);
    target.rankingTxt = Utils.findRequiredViewAsType(source, R.id.rankingTxt, "field 'rankingTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // lastStepTxt has no field on the fragment, so this binding field is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.lastStepTxt, "method 'onClickView'");
    lastStepTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMerchantsSecondFragment target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any repeated unbind fail fast.
    this.target = null;

    target.addressView = null;
    target.addressImage = null;
    target.addressDetailInput = null;
    target.nameInput = null;
    target.phoneInput = null;
    target.XCMoneyInput = null;
    target.clickMoneyInput = null;
    target.canClickTxt = null;
    target.rankingTxt = null;
    target.btnSubmit = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the fragment.
    addressImageView.setOnClickListener(null);
    addressImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    lastStepTxtView.setOnClickListener(null);
    lastStepTxtView = null;
  }
}
