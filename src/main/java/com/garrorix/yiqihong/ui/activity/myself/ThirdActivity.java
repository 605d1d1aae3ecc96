/*
 * Returns a new ThirdFragment from its single createFragment override; everything else comes from
 * BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity.myself;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.ThirdFragment;

/**
 * Hosts ThirdFragment.
 */
public class ThirdActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ThirdFragment();
    }
}
