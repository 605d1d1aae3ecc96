package com.garrorix.yiqihong.maps;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.baidu.BaiduPositionFragment;

/** BaiduPositionFragment has no host in the app; this test host stands where one would. */
public class BaiduPositionHostActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        // A new fragment each time BaseActivity asks, with no arguments set on it.
        return new BaiduPositionFragment();
    }
}
