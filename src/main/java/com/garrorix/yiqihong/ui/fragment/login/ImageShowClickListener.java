/*
 * Forwards clicks on the eye-toggle container to ChangePasswordFragment.clickView.
 * DebouncingOnClickListener drops rapid repeated clicks.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageShowClickListener extends DebouncingOnClickListener {
  final ChangePasswordFragment_ViewBinding binding;

  final ChangePasswordFragment fragment;

  ImageShowClickListener(ChangePasswordFragment_ViewBinding binding, ChangePasswordFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickView(p0);
  }
}
