/*
 * Connects PhoneLoginFragment's fields to the views in its layout and routes taps on four of them
 * to its clickView method, then undoes both in unbind. The constructor looks each id up in the
 * source view; the required lookups throw when a view is missing or of the wrong type, so a layout
 * mismatch fails at bind time. Each clickable view gets a DebouncingOnClickListener, which filters
 * out rapid repeated taps before forwarding the view to clickView.
 */
package com.garrorix.yiqihong.ui.fragment.login;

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

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  private PhoneLoginFragment target;

  /**
   * Kept so unbind can detach their listeners; imageShowLL and registerTxt have no matching field
   * in the fragment, so only these references hold them.
   */
  private View sureTxtView;
  private View forgetPassWordTxtView;
  private View imageShowLLView;
  private View registerTxtView;

  @UiThread
  public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
    this.target = target;

    View view;
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureTxt, "field 'sureTxt' and method 'clickView'");
    target.sureTxt = Utils.castView(view, R.id.sureTxt, "field 'sureTxt'", TextView.class);
    sureTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassWordTxt, "field 'forgetPassWordTxt' and method 'clickView'");
    target.forgetPassWordTxt = Utils.castView(view, R.id.forgetPassWordTxt, "field 'forgetPassWordTxt'", TextView.class);
    forgetPassWordTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.imageShow = Utils.findRequiredViewAsType(source, R.id.imageShow, "field 'imageShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageShowLL, "method 'clickView'");
    imageShowLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTxt, "method 'clickView'");
    registerTxtView = view;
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
    PhoneLoginFragment target = this.target;
    // The target is cleared below, so a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are released.
    target.phoneInput = null;
    target.passwordInput = null;
    target.sureTxt = null;
    target.forgetPassWordTxt = null;
    target.imageShow = null;

    // Listeners are removed because each one captures the target fragment, and a view outliving
    // the fragment would otherwise keep it reachable.
    sureTxtView.setOnClickListener(null);
    sureTxtView = null;
    forgetPassWordTxtView.setOnClickListener(null);
    forgetPassWordTxtView = null;
    imageShowLLView.setOnClickListener(null);
    imageShowLLView = null;
    registerTxtView.setOnClickListener(null);
    registerTxtView = null;
  }
}
