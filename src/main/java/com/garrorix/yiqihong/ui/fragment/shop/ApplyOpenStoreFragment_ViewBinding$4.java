package com.garrorix.yiqihong.ui.fragment.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the storeTypeView container to clickView; the debouncing base ignores quick
 * repeated taps.
 */
class ApplyOpenStoreFragment_ViewBinding$4 extends DebouncingOnClickListener {
  final ApplyOpenStoreFragment_ViewBinding binding;

  final ApplyOpenStoreFragment target;

  ApplyOpenStoreFragment_ViewBinding$4(ApplyOpenStoreFragment_ViewBinding binding,
      ApplyOpenStoreFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickView(view);
  }
}
