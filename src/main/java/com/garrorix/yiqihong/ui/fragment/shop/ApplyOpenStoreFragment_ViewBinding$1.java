package com.garrorix.yiqihong.ui.fragment.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the ZhiziImage view to the fragment's clickView; the debouncing base drops
 * rapid repeat taps.
 */
class ApplyOpenStoreFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final ApplyOpenStoreFragment_ViewBinding binding;

  final ApplyOpenStoreFragment target;

  ApplyOpenStoreFragment_ViewBinding$1(ApplyOpenStoreFragment_ViewBinding binding, ApplyOpenStoreFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickView(view);
  }
}
