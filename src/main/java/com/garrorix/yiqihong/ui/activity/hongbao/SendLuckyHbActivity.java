/*
 * Wires SendLuckHbFragment into SelectImgActivity's image flow: the fragment gets this activity as
 * its select-image listener, and picked paths come back to it through onSelectImgResult.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import java.util.ArrayList;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.SelectImgActivity;
import com.garrorix.yiqihong.ui.fragment.hongbao.SendLuckHbFragment;

/**
 * Hosts SendLuckHbFragment and picks the images it asks for with ImagePickerActivity.
 */
public class SendLuckyHbActivity extends SelectImgActivity<SendLuckHbFragment> {
    public SendLuckyHbActivity() {
        // Uses the same constructor value as SendHbActivity; ModifySelfActivity and
        // ReleaseMerantsActivity pass 1 and 10.
        super(9);
    }

    @Override
    protected BaseFragment createFragment() {
        return new SendLuckHbFragment();
    }

    @Override
    protected void setSelectImgListener(SendLuckHbFragment fragment) {
        fragment.setSelectImgListener(this);
    }

    @Override
    protected void onSelectImgResult(SendLuckHbFragment fragment, ArrayList<String> images) {
        fragment.onSelectImgResult(images);
    }
}
