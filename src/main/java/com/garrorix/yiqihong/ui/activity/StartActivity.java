/*
 * Supplies a new StartFragment as its content; all other behavior comes from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.StartFragment;

/**
 * Hosts StartFragment.
 */
public class StartActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new StartFragment();
    }
}
