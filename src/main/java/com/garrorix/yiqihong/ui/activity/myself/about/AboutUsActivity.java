/*
 * Only creates an AboutUsFragment for BaseActivity through createFragment; this class handles no
 * fields, extras or results.
 */
package com.garrorix.yiqihong.ui.activity.myself.about;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.about.AboutUsFragment;

/**
 * Hosts AboutUsFragment.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new AboutUsFragment();
    }
}
