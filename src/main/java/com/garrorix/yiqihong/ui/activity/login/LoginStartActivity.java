/*
 * Declares one override, createFragment, which builds a LoginStartFragment for BaseActivity; the
 * activity keeps no state of its own.
 */
package com.garrorix.yiqihong.ui.activity.login;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.login.LoginStartFragment;

/**
 * Hosts LoginStartFragment.
 */
public class LoginStartActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new LoginStartFragment();
    }
}
