/*
 * Supplies a fresh MainCityNoticeFragment from createFragment and defines nothing beyond that
 * single override.
 */
package com.garrorix.yiqihong.ui.activity.myself.mycity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.mycity.MainCityNoticeFragment;

/**
 * Hosts MainCityNoticeFragment.
 */
public class MainCityNoticeActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MainCityNoticeFragment();
    }
}
