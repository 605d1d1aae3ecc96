/*
 * createFragment returns a new ChangePwdFragment; ChangePasswordActivity in the login package
 * hosts ChangePasswordFragment instead, which is a separate class.
 */
package com.garrorix.yiqihong.ui.activity.myself.changephone;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.changephone.ChangePwdFragment;

/**
 * Hosts ChangePwdFragment.
 */
public class ChangePwdActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ChangePwdFragment();
    }
}
