/*
 * Provides a fresh SeeHistoryMerchantsFragment through createFragment. With no other members, the
 * activity adds no state, no handling of extras and no result logic.
 */
package com.garrorix.yiqihong.ui.activity.merchants;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.Merchants.SeeHistoryMerchantsFragment;

/**
 * Hosts SeeHistoryMerchantsFragment.
 */
public class SeeHistoryMerchantsActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SeeHistoryMerchantsFragment();
    }
}
