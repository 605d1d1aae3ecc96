/*
 * An activity whose only override, createFragment, returns a new CouponUseFragment for the
 * BaseActivity parent to use.
 */
package com.garrorix.yiqihong.ui.adapter.coupon;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.coupon.CouponUseFragment;

public class CouponUseActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new CouponUseFragment();
    }
}
