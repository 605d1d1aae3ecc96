package com.garrorix.yiqihong.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on cancelTxt to the dialog's clickView.
 */
class ImageOperationDialog_ViewBinding$3 extends DebouncingOnClickListener {
  final ImageOperationDialog_ViewBinding binding;

  final ImageOperationDialog target;

  ImageOperationDialog_ViewBinding$3(ImageOperationDialog_ViewBinding binding, ImageOperationDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.clickView(p0);
  }
}
