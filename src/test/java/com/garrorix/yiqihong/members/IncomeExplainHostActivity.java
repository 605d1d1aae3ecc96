package com.garrorix.yiqihong.members;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.qrcode.IncomeExplainFragment;

/** IncomeExplainFragment has no host in the app; this test host stands where one would. */
public class IncomeExplainHostActivity extends BaseActivity {
    /**
     * The only fragment this host shows.
     */
    @Override
    protected BaseFragment createFragment() {
        return new IncomeExplainFragment();
    }
}
