/*
 * Puts an ApplyOpenStoreFragment in the base container and connects it to SelectImgActivity's
 * picking: this activity becomes the fragment's listener, and the picked list comes back through
 * onSelectImgResult.
 */
package com.garrorix.yiqihong.ui.activity.shop;

import java.util.ArrayList;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.SelectImgActivity;
import com.garrorix.yiqihong.ui.fragment.shop.ApplyOpenStoreFragment;

/**
 * Hosts ApplyOpenStoreFragment and picks the images it asks for with ImagePickerActivity.
 */
public class ApplyOpenStoreActivity extends SelectImgActivity<ApplyOpenStoreFragment> {
    public ApplyOpenStoreActivity() {
        super(1);
    }

    @Override
    protected BaseFragment createFragment() {
        return new ApplyOpenStoreFragment();
    }

    @Override
    protected void setSelectImgListener(ApplyOpenStoreFragment fragment) {
        fragment.setSelectImgListener(this);
    }

    @Override
    protected void onSelectImgResult(ApplyOpenStoreFragment fragment, ArrayList<String> images) {
        // The picked list is handed on as is, not copied.
        fragment.onSelectImgResult(images);
    }
}
