/*
 * Adds no code beyond createFragment, which returns a new FactoryBigImgMainFragment for
 * BaseActivity to use, so the whole screen's behavior lives outside this class.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.img.FactoryBigImgMainFragment;

/**
 * Hosts FactoryBigImgMainFragment.
 */
public class FactoryBigImgMainActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new FactoryBigImgMainFragment();
    }
}
