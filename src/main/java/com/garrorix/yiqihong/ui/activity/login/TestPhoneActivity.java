/*
 * Hands BaseActivity a new TestPhoneFragment from createFragment and defines nothing else, so any
 * change to this screen belongs in that fragment.
 */
package com.garrorix.yiqihong.ui.activity.login;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.login.TestPhoneFragment;

/**
 * Hosts TestPhoneFragment.
 */
public class TestPhoneActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new TestPhoneFragment();
    }
}
