package com.garrorix.yiqihong.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on btnCancel to the dialog's clickView.
 */
class MainCityXieYiDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final MainCityXieYiDialog_ViewBinding binding;

  final MainCityXieYiDialog target;

  MainCityXieYiDialog_ViewBinding$1(MainCityXieYiDialog_ViewBinding binding, MainCityXieYiDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.clickView(p0);
  }
}
