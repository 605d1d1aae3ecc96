/*
 * Links NewUserHongBaoDetailFragment to the views under a root view: it assigns the title and
 * amount fields, and routes clicks on the send and back views to clickView. unbind reverses this
 * exactly once.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class NewUserHongBaoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private NewUserHongBaoDetailFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View sendTxtView;

  private View backView;

  @UiThread
  public NewUserHongBaoDetailFragment_ViewBinding(final NewUserHongBaoDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // given text in its message.
    target.fm_hb_detail_title = Utils.findRequiredViewAsType(source, R.id.fm_hb_detail_title, "field 'fm_hb_detail_title'", TextViewRegular.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    sendTxtView = Utils.findRequiredView(source, R.id.sendTxt, "method 'clickView'");
    // The debouncing listener filters rapid repeat clicks before forwarding.
    sendTxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, which tells them apart by view id.
        target.clickView(p0);
      }
    });
    backView = Utils.findRequiredView(source, R.id.fm_hb_detail_back, "method 'clickView'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserHongBaoDetailFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding its views.
    target.fm_hb_detail_title = null;
    target.moneyTxt = null;

    // Listeners are removed so the views no longer refer to this binding or the fragment.
    sendTxtView.setOnClickListener(null);
    sendTxtView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
