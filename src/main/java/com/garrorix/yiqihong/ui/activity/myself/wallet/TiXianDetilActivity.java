package com.garrorix.yiqihong.ui.activity.myself.wallet;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.wallet.TiXianDetilFragment;

/**
 * Hosts TiXianDetilFragment (the wallet's records), opened from the wallet.
 */
public class TiXianDetilActivity extends BaseActivity {
    /**
     * A fresh fragment is made only when none was restored; extras become its arguments.
     */
    @Override
    protected BaseFragment createFragment() {
        return new TiXianDetilFragment();
    }
}
