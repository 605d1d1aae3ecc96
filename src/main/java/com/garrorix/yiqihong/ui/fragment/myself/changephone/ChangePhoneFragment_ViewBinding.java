/*
 * Binds the phone prompt, code field, resend view and next view of a ChangePhoneFragment and
 * routes taps on the last two to its onViewClicked. The constructor fails when any of these ids is
 * missing from the layout or holds a view of another type. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.garrorix.yiqihong.ui.fragment.myself.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ChangePhoneFragment_ViewBinding implements Unbinder {
  private ChangePhoneFragment target;

  /**
   * Held only so unbind can detach the listener; the target's send field is nulled first, so this
   * reference is the one left.
   */
  private View viewSend;

  private View viewNext;

  @UiThread
  public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'PhoneNumber'", TextViewRegular.class);
    target.PhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'PhoneCode'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code_sendagain, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.tv_phone_code_sendagain, "field 'send'", TextViewRegular.class);
    viewSend = view;
    // Debounced, so a quick double tap reaches onViewClicked once, on top of the fragment's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextViewRegular.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PhoneNumber = null;
    target.PhoneCode = null;
    target.send = null;
    target.next = null;

    // The listeners capture the fragment, so detaching them keeps the views from holding it after
    // unbinding.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
