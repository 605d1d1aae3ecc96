/*
 * Supplies a new PoiFragmentTwo as its content; all other behavior comes from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity.gaode;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.PoiFragmentTwo;

/**
 * Hosts PoiFragmentTwo.
 */
public class PoiActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new PoiFragmentTwo();
    }
}
