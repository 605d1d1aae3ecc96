/*
 * Attaches debouncing click listeners to the phone login, Weixin and agreement views, each
 * forwarding to LoginStartFragment.clickView. No fields of the fragment are bound. unbind detaches
 * the listeners and throws if called a second time.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class LoginStartFragment_ViewBinding implements Unbinder {
  private LoginStartFragment target;

  private View phoneLoginView;
  private View weChatLLView;
  private View xieyiLLView;

  @UiThread
  public LoginStartFragment_ViewBinding(final LoginStartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phoneLogin, "method 'clickView'");
    phoneLoginView = view;
    view.setOnClickListener(new PhoneLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.weChatLL, "method 'clickView'");
    weChatLLView = view;
    view.setOnClickListener(new WeChatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.xieyiLL, "method 'clickView'");
    xieyiLLView = view;
    view.setOnClickListener(new XieyiClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the reference it holds to the fragment.
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    weChatLLView.setOnClickListener(null);
    weChatLLView = null;
    xieyiLLView.setOnClickListener(null);
    xieyiLLView = null;
  }
}
