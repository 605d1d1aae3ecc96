package com.garrorix.yiqihong.ui.base;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.activity.imagepicker.ImagePickerActivity;

/**
 * Hosts a fragment that asks for images and picks them with ImagePickerActivity; the picked paths
 * go back to the fragment. Subclasses hand themselves to their fragment and hand it the result.
 */
public abstract class SelectImgActivity<F extends BaseFragment> extends BaseActivity
        implements SelectImgListener {
    /** how many images onSelectImgClick lets the user pick */
    private final int clickMaxCount;

    protected SelectImgActivity(int clickMaxCount) {
        this.clickMaxCount = clickMaxCount;
    }

    protected abstract void setSelectImgListener(F fragment);

    protected abstract void onSelectImgResult(F fragment, ArrayList<String> images);

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragment must be an F. The cast is unchecked, so a wrong type only fails where the
        // subclass uses it as F.
        setSelectImgListener((F) fragment);
    }

    @Override
    public void onStartSelect(int maxCount) {
        // The caller's count is used here and in selectImg. Only onSelectImgClick uses
        // clickMaxCount.
        ImagePickerActivity.start(this, maxCount);
    }

    @Override
    public void selectImg(int maxCount) {
        ImagePickerActivity.start(this, maxCount);
    }

    @Override
    public void onSelectImgClick() {
        ImagePickerActivity.start(this, clickMaxCount);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the picker's own request code is handed on; a cancel is ignored.
        if (requestCode == ImagePickerActivity.REQUEST_SELECT_IMG && resultCode == RESULT_OK) {
            onSelectImgResult((F) fragment, ImagePickerActivity.getResult(data));
        }
    }
}
