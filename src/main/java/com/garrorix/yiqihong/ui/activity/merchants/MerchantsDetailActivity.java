/*
 * The only override builds a new MerchantsDetailFragment for BaseActivity; this class adds no
 * fields and reads no intent data.
 */
package com.garrorix.yiqihong.ui.activity.merchants;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.Merchants.MerchantsDetailFragment;

/**
 * Hosts MerchantsDetailFragment.
 */
public class MerchantsDetailActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MerchantsDetailFragment();
    }
}
