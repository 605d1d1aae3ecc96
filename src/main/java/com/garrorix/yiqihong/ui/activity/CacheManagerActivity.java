package com.garrorix.yiqihong.ui.activity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.function.SendHBLocalListFragment;

/**
 * The saved red packets (drafts and templates) of the send screen: SendHBLocalListFragment.
 */
public class CacheManagerActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        // A new SendHBLocalListFragment each call, with no arguments set here.
        return new SendHBLocalListFragment();
    }
}
