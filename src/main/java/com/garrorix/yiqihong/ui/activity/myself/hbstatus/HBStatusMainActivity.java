/*
 * createFragment returns WeChatHBStatusFragment from the hongbao fragment package, even though
 * this activity sits under myself.hbstatus; nothing else is declared.
 */
package com.garrorix.yiqihong.ui.activity.myself.hbstatus;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.WeChatHBStatusFragment;

/**
 * Hosts WeChatHBStatusFragment.
 */
public class HBStatusMainActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new WeChatHBStatusFragment();
    }
}
