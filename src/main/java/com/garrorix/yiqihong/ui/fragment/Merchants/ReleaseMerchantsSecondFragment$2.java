package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrorix.yiqihong.utils.MousekeTools;

/**
 * Keeps clickMoney in step with the click cost input and works out the derived texts again on each
 * change.
 */
class ReleaseMerchantsSecondFragment$2 implements TextWatcher {
  ReleaseMerchantsSecondFragment$2(ReleaseMerchantsSecondFragment fragment) {
    this.fragment = fragment;
  }

  final ReleaseMerchantsSecondFragment fragment;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // When this turns to 0, CalculationMoney returns early, so the last count and rank stay on
    // screen.
    fragment.clickMoney=MousekeTools.atod(s.toString().trim());
    fragment.CalculationMoney();
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
