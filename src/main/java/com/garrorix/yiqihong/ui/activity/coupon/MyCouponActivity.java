/*
 * Supplies a new MyCouPonsFragment as its content; all other behavior comes from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity.coupon;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.coupon.MyCouPonsFragment;

/**
 * Hosts MyCouPonsFragment.
 */
public class MyCouponActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MyCouPonsFragment();
    }
}
