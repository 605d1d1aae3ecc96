package com.garrorix.yiqihong.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to HomeFragment.clickView. The parent class drops rapid repeat clicks, so
 * doClick runs only after debouncing.
 */
class HomeFragment_ViewBinding$26 extends DebouncingOnClickListener {
  HomeFragment_ViewBinding$26(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }

  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;
}
