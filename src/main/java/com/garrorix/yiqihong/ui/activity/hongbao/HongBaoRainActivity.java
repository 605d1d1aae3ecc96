/*
 * Overrides only createFragment, handing BaseActivity a newly built HongBaoRainFragment; the
 * activity holds no state and adds no views.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.HongBaoRainFragment;

/**
 * Hosts HongBaoRainFragment.
 */
public class HongBaoRainActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new HongBaoRainFragment();
    }
}
