/*
 * Screen showing a MyFansFragment, created only when none was restored into the container and
 * given the intent's extras as arguments.
 */
package com.garrorix.yiqihong.ui.activity.myself.myspace;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.myspace.MyFansFragment;

/**
 * Hosts MyFansFragment.
 */
public class MyFansActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MyFansFragment();
    }
}
