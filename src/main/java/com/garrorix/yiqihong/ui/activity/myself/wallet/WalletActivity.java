/*
 * Screen showing a WalletFragment; the intent's extras become its arguments, and back presses and
 * results are passed on to it.
 */
package com.garrorix.yiqihong.ui.activity.myself.wallet;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.wallet.WalletFragment;

/**
 * Hosts WalletFragment.
 */
public class WalletActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new WalletFragment();
    }
}
