/*
 * Supplies a new GaodePositionFragment as its content; all other behavior comes from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity.gaode;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.gaode.GaodePositionFragment;

/**
 * Hosts GaodePositionFragment.
 */
public class GaodeMapActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new GaodePositionFragment();
    }
}
