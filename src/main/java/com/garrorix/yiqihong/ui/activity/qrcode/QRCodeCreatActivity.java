/*
 * Screen showing a QRCodeCreatFragment with whatever extras the caller put in the intent;
 * MyQrcodeActivty shows the same fragment with the user's link.
 */
package com.garrorix.yiqihong.ui.activity.qrcode;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.qrcode.QRCodeCreatFragment;

/**
 * Hosts QRCodeCreatFragment.
 */
public class QRCodeCreatActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new QRCodeCreatFragment();
    }
}
