/*
 * createFragment builds a MainCityHallFragment for BaseActivity, and no other code in this
 * activity touches it.
 */
package com.garrorix.yiqihong.ui.activity.myself.mycity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.mycity.MainCityHallFragment;

/**
 * Hosts MainCityHallFragment.
 */
public class MainCityHallActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MainCityHallFragment();
    }
}
