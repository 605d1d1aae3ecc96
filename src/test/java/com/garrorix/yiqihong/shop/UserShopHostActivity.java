package com.garrorix.yiqihong.shop;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.shop.UserShopFragment;

/** UserShopFragment has no host in the app; this test host stands where one would. */
public class UserShopHostActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        // A new fragment for each host. The visited owner's id comes in the launching intent's
        // transmitTag extra.
        return new UserShopFragment();
    }
}
