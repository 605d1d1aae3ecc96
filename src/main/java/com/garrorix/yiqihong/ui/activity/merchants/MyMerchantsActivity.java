/*
 * createFragment returns MyMerchantsFragment2, not a fragment named MyMerchantsFragment, and that
 * single override is the whole class.
 */
package com.garrorix.yiqihong.ui.activity.merchants;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.Merchants.MyMerchantsFragment2;

/**
 * Hosts MyMerchantsFragment2.
 */
public class MyMerchantsActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new MyMerchantsFragment2();
    }
}
