/*
 * Supplies a new BabyListFragment as its content; all other behavior comes from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity.baby;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.mybaby.BabyListFragment;

/**
 * Hosts BabyListFragment.
 */
public class BabyListActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new BabyListFragment();
    }
}
