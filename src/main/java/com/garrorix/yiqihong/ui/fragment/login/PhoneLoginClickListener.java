/*
 * Forwards clicks on the phone login view to LoginStartFragment.clickView.
 * DebouncingOnClickListener drops rapid repeated clicks.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneLoginClickListener extends DebouncingOnClickListener {
  final LoginStartFragment_ViewBinding binding;

  final LoginStartFragment fragment;

  PhoneLoginClickListener(LoginStartFragment_ViewBinding binding, LoginStartFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickView(p0);
  }
}
