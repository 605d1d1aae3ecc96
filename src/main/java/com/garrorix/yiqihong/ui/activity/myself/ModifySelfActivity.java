/*
 * Connects ModifySelfFragment to SelectImgActivity's image picking: the fragment gets this
 * activity as its select-image listener, and picked paths are forwarded to its onSelectImgResult.
 */
package com.garrorix.yiqihong.ui.activity.myself;

import java.util.ArrayList;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.SelectImgActivity;
import com.garrorix.yiqihong.ui.fragment.myself.ModifySelfFragment;

/**
 * Hosts ModifySelfFragment and picks the images it asks for with ImagePickerActivity.
 */
public class ModifySelfActivity extends SelectImgActivity<ModifySelfFragment> {
    public ModifySelfActivity() {
        // Passes 1, against 9 for SendHbActivity and SendLuckyHbActivity and 10 for
        // ReleaseMerantsActivity.
        super(1);
    }

    @Override
    protected BaseFragment createFragment() {
        return new ModifySelfFragment();
    }

    @Override
    protected void setSelectImgListener(ModifySelfFragment fragment) {
        fragment.setSelectImgListener(this);
    }

    @Override
    protected void onSelectImgResult(ModifySelfFragment fragment, ArrayList<String> images) {
        fragment.onSelectImgResult(images);
    }
}
