package com.garrorix.yiqihong.ui.fragment.myself;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced logout click to the fragment's no-argument handler.
 */
class SettingFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final SettingFragment fragment;

  SettingFragment_ViewBinding$1(SettingFragment_ViewBinding binding, SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
