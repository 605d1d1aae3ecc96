package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrorix.yiqihong.utils.MousekeTools;

/**
 * Keeps XCMoney in step with the amount input and works out the derived texts again on each
 * change.
 */
class ReleaseMerchantsSecondFragment$1 implements TextWatcher {
  ReleaseMerchantsSecondFragment$1(ReleaseMerchantsSecondFragment fragment) {
    this.fragment = fragment;
  }

  final ReleaseMerchantsSecondFragment fragment;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // atod is given the trimmed text as typed, including an empty or partial number.
    fragment.XCMoney=MousekeTools.atod(s.toString().trim());
    fragment.CalculationMoney();
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
