/*
 * createFragment hands BaseActivity a new LuckyPayFragment. The activity declares nothing else, so
 * this screen's behavior is not in this class.
 */
package com.garrorix.yiqihong.ui.activity.lucky;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.lucky.LuckyPayFragment;

/**
 * Hosts LuckyPayFragment.
 */
public class LuckyPayActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new LuckyPayFragment();
    }
}
