/*
 * Click listener that opens PersonalSpaceActivity for the owner of the fragment's hbItem, passing
 * ownerInfo.userId and the yqh_person_space string resource text; fast repeat taps are skipped.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.view.View;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

class HongbaoDetail2Fragment$27 implements View.OnClickListener {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$27(HongbaoDetail2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick()) {
            // userId is read at tap time, so it follows whatever hbItem holds then.
            this.fragment.openActivity(PersonalSpaceActivity.class, this.fragment.hbItem.ownerInfo.userId, MousekeTools.getTextFromResId(R.string.yqh_person_space));
        }
    }
}
