package com.garrorix.yiqihong.ui.activity.myself.changephone;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.changephone.ChangePhoneFragment;

/**
 * Hosts ChangePhoneFragment.
 */
public class ValidateCodeActivity extends BaseActivity {
    /**
     * Returns ChangePhoneFragment, even though the activity's name is ValidateCodeActivity.
     */
    @Override
    protected BaseFragment createFragment() {
        return new ChangePhoneFragment();
    }
}
