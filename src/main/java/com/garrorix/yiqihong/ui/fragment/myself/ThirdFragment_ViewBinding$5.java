package com.garrorix.yiqihong.ui.fragment.myself;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced submit click to the shared handler.
 */
class ThirdFragment_ViewBinding$5 extends DebouncingOnClickListener {
  final ThirdFragment fragment;

  ThirdFragment_ViewBinding$5(ThirdFragment_ViewBinding binding, ThirdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view tells the handler which control fired.
    fragment.onViewClicked(view);
  }
}
