/*
 * Holds no logic of its own: createFragment returns a new SendHBLocalListFragment, and every other
 * part of the screen is inherited from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.function.SendHBLocalListFragment;

/**
 * Hosts SendHBLocalListFragment.
 */
public class SendHBLocalListActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SendHBLocalListFragment();
    }
}
