/*
 * Extends SelectImgActivity rather than BaseActivity. Besides creating SendHbFragmentTwo, it
 * registers itself as that fragment's image-select listener and forwards the picked image paths
 * back to the same fragment.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import java.util.ArrayList;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.SelectImgActivity;
import com.garrorix.yiqihong.ui.fragment.hongbao.SendHbFragmentTwo;

/**
 * Hosts SendHbFragmentTwo and picks the images it asks for with ImagePickerActivity.
 */
public class SendHbActivity extends SelectImgActivity<SendHbFragmentTwo> {
    public SendHbActivity() {
        // Passes 9 to SelectImgActivity, while ModifySelfActivity passes 1 and
        // ReleaseMerantsActivity passes 10 to the same constructor.
        super(9);
    }

    @Override
    protected BaseFragment createFragment() {
        return new SendHbFragmentTwo();
    }

    @Override
    protected void setSelectImgListener(SendHbFragmentTwo fragment) {
        fragment.setSelectImgListener(this);
    }

    @Override
    protected void onSelectImgResult(SendHbFragmentTwo fragment, ArrayList<String> images) {
        fragment.onSelectImgResult(images);
    }
}
