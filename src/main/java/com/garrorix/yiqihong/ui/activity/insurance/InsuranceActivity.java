/*
 * createFragment returns a new InsurenceFragment, which is the only behavior this BaseActivity
 * subclass defines; it declares no fields and handles no extras or results.
 */
package com.garrorix.yiqihong.ui.activity.insurance;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.insurance.InsurenceFragment;

/**
 * Hosts InsurenceFragment.
 */
public class InsuranceActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new InsurenceFragment();
    }
}
