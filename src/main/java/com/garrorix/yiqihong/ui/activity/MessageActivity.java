/*
 * Supplies a new MessageFragment as its content; all other behavior comes from BaseActivity.
 */
package com.garrorix.yiqihong.ui.activity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.MessageFragment;

/**
 * Hosts MessageFragment.
 */
public class MessageActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MessageFragment();
    }
}
