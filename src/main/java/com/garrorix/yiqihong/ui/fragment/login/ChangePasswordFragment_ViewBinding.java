/*
 * Connects ChangePasswordFragment to its inflated layout. It assigns the password field, eye icon
 * and confirm button to the fragment's fields, and attaches debouncing click listeners to the
 * confirm button and the eye container, both routed to clickView. unbind reverses this and may be
 * called only once.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View sureTxtView;
  private View imageShowLLView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // the wrong type.
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", EditText.class);
    target.imageShow = Utils.findRequiredViewAsType(source, R.id.imageShow, "field 'imageShow'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sureTxt, "field 'sureTxt' and method 'clickView'");
    target.sureTxt = Utils.castView(view, R.id.sureTxt, "field 'sureTxt'", TextView.class);
    sureTxtView = view;
    // sureTxt is both a bound field and a click target, so the same view is also kept for listener
    // removal in unbind.
    view.setOnClickListener(new SureTxtClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageShowLL, "method 'clickView'");
    imageShowLLView = view;
    view.setOnClickListener(new ImageShowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInput = null;
    target.imageShow = null;
    target.sureTxt = null;

    // Removing the listeners drops the references they hold to the fragment.
    sureTxtView.setOnClickListener(null);
    sureTxtView = null;
    imageShowLLView.setOnClickListener(null);
    imageShowLLView = null;
  }
}
