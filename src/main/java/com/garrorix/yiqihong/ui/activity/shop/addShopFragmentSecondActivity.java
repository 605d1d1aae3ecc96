/*
 * Screen showing an addShopFragmentSecondStep, with the intent's extras as its arguments and the
 * activity's back presses handed to it.
 */
package com.garrorix.yiqihong.ui.activity.shop;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.shop.addShopFragmentSecondStep;

/**
 * Hosts addShopFragmentSecondStep.
 */
public class addShopFragmentSecondActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new addShopFragmentSecondStep();
    }
}
