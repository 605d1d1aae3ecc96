package com.garrorix.yiqihong.ui.activity.myself.wallet;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.wallet.TixianFragment;

/**
 * Hosts TixianFragment (withdraw to WeChat), opened from the wallet; it closes after a withdrawal.
 */
public class TixianActivity extends BaseActivity {
    /**
     * Only on a fresh start; the intent extras become this fragment's arguments.
     */
    @Override
    protected BaseFragment createFragment() {
        return new TixianFragment();
    }
}
