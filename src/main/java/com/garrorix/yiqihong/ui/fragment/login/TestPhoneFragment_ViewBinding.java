/*
 * Binds the views of TestPhoneFragment's layout to its fields, and sends taps on the resend text
 * and on the button frame to the fragment's clickView method. The constructor runs on the UI
 * thread once the layout exists. unbind undoes this by nulling the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class TestPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; unbind sets it to null, which marks this
   * binding as used up.
   */
  private TestPhoneFragment target;

  /**
   * Kept only so that unbind can remove the listener attached to the resend view.
   */
  private View sendAgainClickView;

  private View btnFlClickView;

  @UiThread
  public TestPhoneFragment_ViewBinding(final TestPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing from the layout
    // or the view has a different type.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_step1_sendagain, "field 'registerStep1Sendagain' and method 'clickView'");
    target.registerStep1Sendagain = Utils.castView(view, R.id.register_step1_sendagain, "field 'registerStep1Sendagain'", TextViewRegular.class);
    sendAgainClickView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a burst of taps calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.verifyInput = Utils.findRequiredViewAsType(source, R.id.verifyInput, "field 'verifyInput'", EditText.class);
    target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btnFl, "field 'btnFl' and method 'clickView'");
    target.btnFl = Utils.castView(view, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
    btnFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPhoneFragment target = this.target;
    // A second call stops here instead of reaching the click views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInput = null;
    target.registerStep1Sendagain = null;
    target.verifyInput = null;
    target.sureTxt = null;
    target.indicator = null;
    target.btnFl = null;

    // Detaching the listeners removes their references to the fragment, which the anonymous
    // classes capture.
    sendAgainClickView.setOnClickListener(null);
    sendAgainClickView = null;
    btnFlClickView.setOnClickListener(null);
    btnFlClickView = null;
  }
}
