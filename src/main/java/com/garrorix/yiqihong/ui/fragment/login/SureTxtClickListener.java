/*
 * Forwards clicks on the confirm button to ChangePasswordFragment.clickView, which starts the
 * reset. DebouncingOnClickListener drops rapid repeated clicks.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureTxtClickListener extends DebouncingOnClickListener {
  final ChangePasswordFragment_ViewBinding binding;

  final ChangePasswordFragment fragment;

  SureTxtClickListener(ChangePasswordFragment_ViewBinding binding, ChangePasswordFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickView(p0);
  }
}
