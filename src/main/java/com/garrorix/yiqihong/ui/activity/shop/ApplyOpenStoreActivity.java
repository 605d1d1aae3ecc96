package com.garrorix.yiqihong.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.activity.imagepicker.ImagePickerActivity;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.shop.ApplyOpenStoreFragment;

/**
 * Hosts ApplyOpenStoreFragment and picks the images it asks for with ImagePickerActivity.
 */
public class ApplyOpenStoreActivity extends BaseActivity implements SelectImgListener {
    @Override
    protected BaseFragment createFragment() {
        return new ApplyOpenStoreFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplyOpenStoreFragment) fragment).setSelectImgListener(this);
    }

    @Override
    public void onStartSelect(int maxCount) {
        ImagePickerActivity.start(this, maxCount);
    }

    @Override
    public void selectImg(int maxCount) {
        ImagePickerActivity.start(this, maxCount);
    }

    @Override
    public void onSelectImgClick() {
        ImagePickerActivity.start(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePickerActivity.REQUEST_SELECT_IMG && resultCode == RESULT_OK) {
            ((ApplyOpenStoreFragment) fragment).onSelectImgResult(ImagePickerActivity.getResult(data));
        }
    }
}
