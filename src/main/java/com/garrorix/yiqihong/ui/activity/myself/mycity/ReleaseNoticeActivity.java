/*
 * Puts a ReleaseNoticeFragment in the base container and connects it to SelectImgActivity's
 * picking: the fragment gets this activity as its listener, and picked images are passed back to
 * it.
 */
package com.garrorix.yiqihong.ui.activity.myself.mycity;

import java.util.ArrayList;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.SelectImgActivity;
import com.garrorix.yiqihong.ui.fragment.myself.mycity.ReleaseNoticeFragment;

/**
 * Hosts ReleaseNoticeFragment and picks the images it asks for with ImagePickerActivity.
 */
public class ReleaseNoticeActivity extends SelectImgActivity<ReleaseNoticeFragment> {
    public ReleaseNoticeActivity() {
        super(9);
    }

    @Override
    protected BaseFragment createFragment() {
        return new ReleaseNoticeFragment();
    }

    @Override
    protected void setSelectImgListener(ReleaseNoticeFragment fragment) {
        fragment.setSelectImgListener(this);
    }

    @Override
    protected void onSelectImgResult(ReleaseNoticeFragment fragment, ArrayList<String> images) {
        // The picked list is handed on as is, not copied.
        fragment.onSelectImgResult(images);
    }
}
