package com.garrorix.yiqihong.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on sureTxt to the dialog's clickView.
 */
class InvestFriendsDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final InvestFriendsDialog_ViewBinding binding;

  final InvestFriendsDialog target;

  InvestFriendsDialog_ViewBinding$1(InvestFriendsDialog_ViewBinding binding, InvestFriendsDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.clickView(p0);
  }
}
