/*
 * Binds the views of a red-packet sending screen into a SendHbFragment's fields and wires four of
 * them to the fragment's click handler. The constructor looks up each view in the given root by id
 * and casts it to the field's type. For the four clickable views it also attaches a debounced
 * listener. Unbind later clears every field and detaches those listeners. The target field doubles
 * as a bound/unbound flag, so construction must come before unbind, and unbind may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class SendHbFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SendHbFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners without searching the layout
   * again.
   */
  private View viewFmSendHbArea;

  private View viewFmSendHbDaohang;

  private View viewFmHbSendPay;

  private View viewFmSendHbMore;

  @UiThread
  public SendHbFragment_ViewBinding(final SendHbFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from source or the view is not of the given class, so a layout change shows up at bind time
    // rather than as a later null.
    target.fmHbSendMsg = Utils.findRequiredViewAsType(source, R.id.fm_hb_send_msg, "field 'fmHbSendMsg'", EditTextRegular.class);
    target.fmSendHbTotalmoney = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_totalmoney, "field 'fmSendHbTotalmoney'", EditTextRegular.class);
    target.fmSendHbCount = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_count, "field 'fmSendHbCount'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.fm_send_hb_area, "field 'fmSendHbArea' and method 'onViewClicked'");
    target.fmSendHbArea = Utils.castView(view, R.id.fm_send_hb_area, "field 'fmSendHbArea'", TextViewRegular.class);
    viewFmSendHbArea = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after a
    // previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_send_hb_daohang, "field 'fmSendHbDaohang' and method 'onViewClicked'");
    target.fmSendHbDaohang = Utils.castView(view, R.id.fm_send_hb_daohang, "field 'fmSendHbDaohang'", TextView.class);
    viewFmSendHbDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fmSendHbPhone = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_phone, "field 'fmSendHbPhone'", EditTextRegular.class);
    target.fmSendHbWx = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_wx, "field 'fmSendHbWx'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.fm_hb_send_pay, "field 'fmHbSendPay' and method 'onViewClicked'");
    target.fmHbSendPay = Utils.castView(view, R.id.fm_hb_send_pay, "field 'fmHbSendPay'", TextViewRegular.class);
    viewFmHbSendPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fmHbSendImgs = Utils.findRequiredViewAsType(source, R.id.fm_hb_send_imgs, "field 'fmHbSendImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_send_hb_more, "field 'fmSendHbMore' and method 'onViewClicked'");
    target.fmSendHbMore = Utils.castView(view, R.id.fm_send_hb_more, "field 'fmSendHbMore'", TextViewRegular.class);
    viewFmSendHbMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked overload,
        // so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.fmSendHbAdtitle = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_adtitle, "field 'fmSendHbAdtitle'", EditTextRegular.class);
    target.fmSendHbAdLink = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_adlink, "field 'fmSendHbAdLink'", EditTextRegular.class);
    target.fmSendHbMorelayout = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_morelayout, "field 'fmSendHbMorelayout'", LinearLayout.class);
    target.fmSendHbNavi = Utils.findRequiredViewAsType(source, R.id.fm_send_hb_navi, "field 'fmSendHbNavi'", EditTextRegular.class);
    // Bound as a plain View with no cast, since any view type fits this field.
    target.fmHbSendTop = Utils.findRequiredView(source, R.id.fm_hb_send_top, "field 'fmHbSendTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHbFragment target = this.target;
    // A second unbind call throws here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmHbSendMsg = null;
    target.fmSendHbTotalmoney = null;
    target.fmSendHbCount = null;
    target.fmSendHbArea = null;
    target.fmSendHbDaohang = null;
    target.fmSendHbPhone = null;
    target.fmSendHbWx = null;
    target.fmHbSendPay = null;
    target.fmHbSendImgs = null;
    target.fmSendHbMore = null;
    target.fmSendHbAdtitle = null;
    target.fmSendHbAdLink = null;
    target.fmSendHbMorelayout = null;
    target.fmSendHbNavi = null;
    target.fmHbSendTop = null;

    // Each anonymous listener holds the fragment, so removing the listeners keeps the views from
    // holding the fragment after unbinding.
    viewFmSendHbArea.setOnClickListener(null);
    viewFmSendHbArea = null;
    viewFmSendHbDaohang.setOnClickListener(null);
    viewFmSendHbDaohang = null;
    viewFmHbSendPay.setOnClickListener(null);
    viewFmHbSendPay = null;
    viewFmSendHbMore.setOnClickListener(null);
    viewFmSendHbMore = null;
  }
}
