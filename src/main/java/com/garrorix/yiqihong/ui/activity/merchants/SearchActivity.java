/*
 * Overrides createFragment to return a new SearchFragment from the Merchants fragment package, and
 * declares nothing else.
 */
package com.garrorix.yiqihong.ui.activity.merchants;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.Merchants.SearchFragment;

/**
 * Hosts SearchFragment.
 */
public class SearchActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SearchFragment();
    }
}
