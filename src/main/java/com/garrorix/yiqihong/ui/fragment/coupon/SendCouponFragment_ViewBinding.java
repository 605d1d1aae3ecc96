/*
 * Fills twenty-three view fields of the coupon form from the inflated layout and routes taps on
 * seven views to the fragment's clickView. unbind undoes both. The seven tapped views are kept in
 * their own view_ fields, so unbind can still detach their listeners after it has nulled the
 * fragment's fields. The constructor must run on the UI thread with the root view of that layout,
 * and unbind may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

/**
 * Binds the views and clicks that SendCouponFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class SendCouponFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * repeat call.
   */
  private SendCouponFragment target;

  /**
   * Each view_ field keeps a tapped view apart from the fragment's field of the same view, so
   * unbind can reach it after the fragment's fields are cleared.
   */
  private View view_couponFormatLL;

  private View view_couponTypeLL;

  private View view_btnFl;

  private View view_startTimeInput;

  private View view_endTimeInput;

  private View view_rangeLL;

  private View view_allStoreLL;

  @UiThread
  public SendCouponFragment_ViewBinding(final SendCouponFragment target, View source) {
    this.target = target;

    // Reused for each click lookup in turn; each result is also saved into its own view_ field.
    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class, naming the
    // field in the message. A layout edit that drops or retypes one of these views therefore fails
    // at bind time, not later.
    target.fmHbSendImgs = Utils.findRequiredViewAsType(source, R.id.fm_hb_send_imgs, "field 'fmHbSendImgs'", RecyclerView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.couponTitle, "field 'couponTitle'", EditTextRegular.class);
    target.couponAmountInput = Utils.findRequiredViewAsType(source, R.id.couponAmountInput, "field 'couponAmountInput'", EditTextRegular.class);
    target.couponFormatLL = Utils.findRequiredViewAsType(source, R.id.couponFormatLL, "field 'couponFormatLL'", TextView.class);
    target.couponTypeLL = Utils.findRequiredViewAsType(source, R.id.couponTypeLL, "field 'couponTypeLL'", LinearLayout.class);
    target.startTimeInput = Utils.findRequiredViewAsType(source, R.id.startTimeInput, "field 'startTimeInput'", TextViewRegular.class);
    target.endTimeInput = Utils.findRequiredViewAsType(source, R.id.endTimeInput, "field 'endTimeInput'", TextViewRegular.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", EditTextRegular.class);
    target.descriptionInput = Utils.findRequiredViewAsType(source, R.id.descriptionInput, "field 'descriptionInput'", EditTextRegular.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextViewRegular.class);
    target.allStoreLL = Utils.findRequiredViewAsType(source, R.id.allStoreLL, "field 'allStoreLL'", LinearLayout.class);
    target.hbMoneyInput = Utils.findRequiredViewAsType(source, R.id.hbMoneyInput, "field 'hbMoneyInput'", EditTextRegular.class);
    target.hbNumberTxt = Utils.findRequiredViewAsType(source, R.id.hbNumberTxt, "field 'hbNumberTxt'", EditTextRegular.class);
    target.unitTxt = Utils.findRequiredViewAsType(source, R.id.unitTxt, "field 'unitTxt'", TextViewRegular.class);
    target.rangTxt = Utils.findRequiredViewAsType(source, R.id.rangTxt, "field 'rangTxt'", TextViewRegular.class);
    target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.btnFl = Utils.findRequiredViewAsType(source, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
    target.rangeLL = Utils.findRequiredViewAsType(source, R.id.rangeLL, "field 'rangeLL'", LinearLayout.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.typeTxt, "field 'typeTxt'", TextViewRegular.class);
    target.numberTxt = Utils.findRequiredViewAsType(source, R.id.numberTxt, "field 'numberTxt'", EditTextRegular.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.maxMountTip = Utils.findRequiredViewAsType(source, R.id.maxMountTip, "field 'maxMountTip'", TextView.class);
    // Views that take a tap are looked up again by id with a message naming clickView, independent
    // of the typed field lookups above.
    view = Utils.findRequiredView(source, R.id.couponFormatLL, "method 'clickView'");
    view_couponFormatLL = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap reaches clickView once. Every listener here passes the tapped
    // view, and clickView tells the seven apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponTypeLL, "method 'clickView'");
    view_couponTypeLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFl, "method 'clickView'");
    view_btnFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeInput, "method 'clickView'");
    view_startTimeInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeInput, "method 'clickView'");
    view_endTimeInput = view;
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
    // allStoreLL is both a typed field above and a tap target here, and the two lookups find the
    // same view.
    view = Utils.findRequiredView(source, R.id.allStoreLL, "method 'clickView'");
    view_allStoreLL = view;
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
    SendCouponFragment target = this.target;
    // A repeat call throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views of a layout that is being
    // torn down.
    target.fmHbSendImgs = null;
    target.couponTitle = null;
    target.couponAmountInput = null;
    target.couponFormatLL = null;
    target.couponTypeLL = null;
    target.startTimeInput = null;
    target.endTimeInput = null;
    target.phoneInput = null;
    target.descriptionInput = null;
    target.storeAddress = null;
    target.allStoreLL = null;
    target.hbMoneyInput = null;
    target.hbNumberTxt = null;
    target.unitTxt = null;
    target.rangTxt = null;
    target.sureTxt = null;
    target.indicator = null;
    target.btnFl = null;
    target.rangeLL = null;
    target.typeTxt = null;
    target.numberTxt = null;
    target.addressTxt = null;
    target.maxMountTip = null;

    // Each listener captures the final target, so detaching it stops the view from keeping the
    // fragment reachable. Only then is the saved view dropped.
    view_couponFormatLL.setOnClickListener(null);
    view_couponFormatLL = null;
    view_couponTypeLL.setOnClickListener(null);
    view_couponTypeLL = null;
    view_btnFl.setOnClickListener(null);
    view_btnFl = null;
    view_startTimeInput.setOnClickListener(null);
    view_startTimeInput = null;
    view_endTimeInput.setOnClickListener(null);
    view_endTimeInput = null;
    view_rangeLL.setOnClickListener(null);
    view_rangeLL = null;
    view_allStoreLL.setOnClickListener(null);
    view_allStoreLL = null;
  }
}
