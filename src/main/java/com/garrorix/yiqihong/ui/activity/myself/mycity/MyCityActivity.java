/*
 * Returns a new MyCityFragment as its only override of BaseActivity, and holds no fields or
 * lifecycle code.
 */
package com.garrorix.yiqihong.ui.activity.myself.mycity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.mycity.MyCityFragment;

/**
 * Hosts MyCityFragment.
 */
public class MyCityActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MyCityFragment();
    }
}
