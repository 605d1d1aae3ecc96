/*
 * Screen showing an OpenMemberFragment, created on a fresh start with the intent's extras as
 * arguments and sent back presses and results.
 */
package com.garrorix.yiqihong.ui.activity.qrcode;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.member.OpenMemberFragment;

/**
 * Hosts OpenMemberFragment.
 */
public class UpgradeMemberActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new OpenMemberFragment();
    }
}
