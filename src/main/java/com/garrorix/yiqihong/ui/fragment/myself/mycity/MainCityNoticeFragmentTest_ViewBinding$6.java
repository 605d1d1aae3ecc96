package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on backLL to the target; the debouncing base drops rapid repeat clicks before
 * doClick runs.
 */
class MainCityNoticeFragmentTest_ViewBinding$6 extends DebouncingOnClickListener {
  final MainCityNoticeFragmentTest_ViewBinding binding;
  final MainCityNoticeFragmentTest target;

  MainCityNoticeFragmentTest_ViewBinding$6(MainCityNoticeFragmentTest_ViewBinding binding,
      MainCityNoticeFragmentTest target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the debounce check passes, so fast double taps call clickView once.
    target.clickView(view);
  }
}
