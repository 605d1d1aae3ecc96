package com.garrorix.yiqihong.ui.fragment.myself.bindphone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the send-again button to the fragment's shared handler.
 */
class BindPhoneFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final BindPhoneFragment fragment;

  BindPhoneFragment_ViewBinding$2(BindPhoneFragment_ViewBinding binding,
      BindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed so the handler can tell send-again from next.
    fragment.onViewClicked(view);
  }
}
