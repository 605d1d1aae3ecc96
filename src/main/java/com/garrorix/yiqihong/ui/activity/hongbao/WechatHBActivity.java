/*
 * Nothing but a createFragment override that returns a new WechatHBFragment for BaseActivity; this
 * class handles no intent extras and no results.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.WechatHBFragment;

/**
 * Hosts WechatHBFragment.
 */
public class WechatHBActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new WechatHBFragment();
    }
}
