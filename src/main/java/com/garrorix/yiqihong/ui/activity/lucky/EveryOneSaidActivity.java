/*
 * Defines only createFragment, which builds a new EveryOneSaidFragment for BaseActivity; this
 * class reads no extras and returns no results.
 */
package com.garrorix.yiqihong.ui.activity.lucky;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.lucky.EveryOneSaidFragment;

/**
 * Hosts EveryOneSaidFragment.
 */
public class EveryOneSaidActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new EveryOneSaidFragment();
    }
}
