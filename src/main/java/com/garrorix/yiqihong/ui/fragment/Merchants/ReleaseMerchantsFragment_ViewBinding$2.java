package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on CategoryLL to clickView; DebouncingOnClickListener drops a click that comes
 * right after another one.
 */
class ReleaseMerchantsFragment_ViewBinding$2 extends DebouncingOnClickListener {
  ReleaseMerchantsFragment_ViewBinding$2(ReleaseMerchantsFragment_ViewBinding binding,
      ReleaseMerchantsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  final ReleaseMerchantsFragment_ViewBinding binding;

  final ReleaseMerchantsFragment fragment;

  @Override
  public void doClick(View view) {
    fragment.clickView(view);
  }
}
