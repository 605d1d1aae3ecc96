/*
 * Supplies a new BindNewPhoneFragment through createFragment and nothing else; the activity reads
 * no intent extras and holds no data itself.
 */
package com.garrorix.yiqihong.ui.activity.myself.changephone;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.changephone.BindNewPhoneFragment;

/**
 * Hosts BindNewPhoneFragment.
 */
public class BindNewPhoneActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new BindNewPhoneFragment();
    }
}
