/*
 * Hosts SendCouponFragment through BaseActivity.createFragment and passes the images picked in
 * ImagePickerActivity on to it.
 */
package com.garrorix.yiqihong.ui.activity.coupon;

import android.content.Intent;

import com.garrorix.yiqihong.ui.activity.imagepicker.ImagePickerActivity;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.coupon.SendCouponFragment;

/**
 * Hosts SendCouponFragment (no screen of the app opens it) and hands it the images
 * ImagePickerActivity picked for it.
 */
public class SendCouponActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SendCouponFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_SELECT_IMG is forwarded, so a cancelled pick
        // reaches nothing. The cast assumes the base class's fragment is the SendCouponFragment
        // created above.
        if (requestCode == ImagePickerActivity.REQUEST_SELECT_IMG && resultCode == RESULT_OK) {
            ((SendCouponFragment) fragment).onSelectImgResult(ImagePickerActivity.getResult(data));
        }
    }
}
