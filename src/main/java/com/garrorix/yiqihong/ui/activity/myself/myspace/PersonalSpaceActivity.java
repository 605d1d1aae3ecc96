/*
 * Screen showing a PersonalSpaceFrgment, made by createFragment on a fresh start; after recreation
 * BaseActivity reuses the restored fragment instead.
 */
package com.garrorix.yiqihong.ui.activity.myself.myspace;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.myspace.PersonalSpaceFrgment;

/**
 * Hosts PersonalSpaceFrgment.
 */
public class PersonalSpaceActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new PersonalSpaceFrgment();
    }
}
