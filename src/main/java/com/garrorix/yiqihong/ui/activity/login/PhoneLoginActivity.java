/*
 * A single createFragment override that returns a new PhoneLoginFragment; the activity has no
 * fields, lifecycle overrides or result handling of its own.
 */
package com.garrorix.yiqihong.ui.activity.login;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.login.PhoneLoginFragment;

/**
 * Hosts PhoneLoginFragment.
 */
public class PhoneLoginActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new PhoneLoginFragment();
    }
}
