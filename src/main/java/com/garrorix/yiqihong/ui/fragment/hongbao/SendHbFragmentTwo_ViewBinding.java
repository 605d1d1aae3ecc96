/*
 * Fills thirteen view fields of SendHbFragmentTwo from its inflated layout and wires taps on three
 * views to its clickView, keeping those three in view_ fields. unbind nulls the fragment's fields,
 * detaches the three listeners and refuses a second call. The constructor must run on the UI
 * thread with the root of the layout that holds every id used here.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.garrorix.yiqihong.view.UnderLineTextView;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;

/**
 * Binds the views and clicks that SendHbFragmentTwo declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class SendHbFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeat unbind is
   * detected.
   */
  private SendHbFragmentTwo target;

  /**
   * Kept apart from the fragment's btnFl field so unbind can still reach the view to detach its
   * listener.
   */
  private View view_btnFl;

  /**
   * rangeLL takes a tap but is never stored on the fragment here, so this field is the only
   * reference to it that the binding keeps.
   */
  private View view_rangeLL;

  private View view_copyLinkTxt;

  @UiThread
  public SendHbFragmentTwo_ViewBinding(final SendHbFragmentTwo target, View source) {
    this.target = target;

    // Reused for each click lookup in turn.
    View view;
    // A missing id or a view of the wrong class throws during construction, with the field named
    // in the message.
    target.hbTitleInput = Utils.findRequiredViewAsType(source, R.id.hbTitleInput, "field 'hbTitleInput'", EditTextRegular.class);
    target.webUrlInput = Utils.findRequiredViewAsType(source, R.id.webUrlInput, "field 'webUrlInput'", EditTextRegular.class);
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.contentInput, "field 'contentInput'", EditTextRegular.class);
    target.moneyInput = Utils.findRequiredViewAsType(source, R.id.moneyInput, "field 'moneyInput'", EditTextRegular.class);
    target.numberInput = Utils.findRequiredViewAsType(source, R.id.numberInput, "field 'numberInput'", EditTextRegular.class);
    target.maxMountTip = Utils.findRequiredViewAsType(source, R.id.maxMountTip, "field 'maxMountTip'", TextView.class);
    target.rangTxt = Utils.findRequiredViewAsType(source, R.id.rangTxt, "field 'rangTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.fmHbSendImgs = Utils.findRequiredViewAsType(source, R.id.fm_hb_send_imgs, "field 'fmHbSendImgs'", RecyclerView.class);
    target.btnFl = Utils.findRequiredViewAsType(source, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextView.class);
    target.copyLinkTxt = Utils.findRequiredViewAsType(source, R.id.copyLinkTxt, "field 'copyLinkTxt'", UnderLineTextView.class);
    // btnFl and copyLinkTxt are looked up a second time for their taps, since field binding and
    // click binding are done separately.
    view = Utils.findRequiredView(source, R.id.btnFl, "method 'clickView'");
    view_btnFl = view;
    // Debounced, so a quick double tap reaches clickView once. The tapped view is passed along so
    // clickView can tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rangeLL, "method 'clickView'");
    view_rangeLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLinkTxt, "method 'clickView'");
    view_copyLinkTxt = view;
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
    SendHbFragmentTwo target = this.target;
    // A repeat call throws rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbTitleInput = null;
    target.webUrlInput = null;
    target.contentInput = null;
    target.moneyInput = null;
    target.numberInput = null;
    target.maxMountTip = null;
    target.rangTxt = null;
    target.addressTxt = null;
    target.fmHbSendImgs = null;
    target.btnFl = null;
    target.indicator = null;
    target.sureTxt = null;
    target.copyLinkTxt = null;

    // Each listener captures target, so detaching it keeps these views from holding the fragment
    // after unbind.
    view_btnFl.setOnClickListener(null);
    view_btnFl = null;
    view_rangeLL.setOnClickListener(null);
    view_rangeLL = null;
    view_copyLinkTxt.setOnClickListener(null);
    view_copyLinkTxt = null;
  }
}
