/*
 * Adds the logged-in user's share link to the intent before the base setup runs, so the
 * QRCodeCreatFragment that BaseActivity creates finds it in its arguments.
 */
package com.garrorix.yiqihong.ui.activity.qrcode;

import android.os.Bundle;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.qrcode.QRCodeCreatFragment;

/**
 * The invite QR code of the logged-in user: QRCodeCreatFragment with the user's share link.
 */
public class MyQrcodeActivty extends BaseActivity {
    /**
     * The user's bindingCode is appended to this prefix.
     */
    private static final String shareUrl = "http://share.example/shareBaby.html?bindingCode=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YQHUser user = MyApp.getInstance().loginManager.getMyUserFromLocal();
        if (user != null) {
            getIntent().putExtra(BaseFragment.transmitTag, shareUrl + user.bindingCode);
        }
        // Must come after the extra is set, since BaseActivity.onCreate copies the intent's extras
        // into the new fragment.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment createFragment() {
        return new QRCodeCreatFragment();
    }
}
