package com.garrorix.yiqihong.ui.fragment.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the btnSubmit view to clickView; debouncing keeps a double tap from
 * submitting twice.
 */
class ApplyOpenStoreFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final ApplyOpenStoreFragment_ViewBinding binding;

  final ApplyOpenStoreFragment target;

  ApplyOpenStoreFragment_ViewBinding$2(ApplyOpenStoreFragment_ViewBinding binding,
      ApplyOpenStoreFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickView(view);
  }
}
