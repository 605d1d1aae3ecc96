/*
 * createFragment builds a new SettingFragment for BaseActivity, and the class declares no other
 * members or lifecycle code.
 */
package com.garrorix.yiqihong.ui.activity.myself;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.SettingFragment;

/**
 * Hosts SettingFragment.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SettingFragment();
    }
}
