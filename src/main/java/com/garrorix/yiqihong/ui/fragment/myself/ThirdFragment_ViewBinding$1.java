package com.garrorix.yiqihong.ui.fragment.myself;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the first help view to the fragment's shared handler.
 */
class ThirdFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final ThirdFragment fragment;

  ThirdFragment_ViewBinding$1(ThirdFragment_ViewBinding binding, ThirdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed so the shared handler can branch on it.
    fragment.onViewClicked(view);
  }
}
