package com.garrorix.yiqihong.merchants;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.Merchants.MerchantsFragment;

/** MerchantsFragment has no host in the app; this test host stands where one would. */
public class MerchantsHostActivity extends BaseActivity {
    /**
     * The fragment fills the screen, so tests find its rows and tabs through this activity.
     */
    @Override
    protected BaseFragment createFragment() {
        return new MerchantsFragment();
    }
}
