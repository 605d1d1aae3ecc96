/*
 * Only supplies a new ChangePasswordFragment through createFragment; ChangePwdActivity in the
 * changephone package hosts a different fragment, ChangePwdFragment.
 */
package com.garrorix.yiqihong.ui.activity.login;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.login.ChangePasswordFragment;

/**
 * Hosts ChangePasswordFragment.
 */
public class ChangePasswordActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ChangePasswordFragment();
    }
}
