/*
 * Its only override returns a new HongbaoDetail2Fragment from createFragment. The activity has no
 * fields, no handling of extras and no lifecycle code.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.HongbaoDetail2Fragment;

/**
 * Hosts HongbaoDetail2Fragment.
 */
public class HongbaoDetailActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new HongbaoDetail2Fragment();
    }
}
