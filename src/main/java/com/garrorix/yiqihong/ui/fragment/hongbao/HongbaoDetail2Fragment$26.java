/*
 * Click listener built with a url and a title; on a tap that is not a fast repeat, it opens
 * YQHCustomWebActivity with both through openActivity.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.text.TextUtils;
import android.view.View;

import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

class HongbaoDetail2Fragment$26 implements View.OnClickListener {
    final HongbaoDetail2Fragment fragment;
    final String url;
    final String title;

    HongbaoDetail2Fragment$26(HongbaoDetail2Fragment fragment, String url, String title) {
        this.fragment = fragment;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick()) {
            // A null or empty url turns the tap into a no-op, since TextUtils.isEmpty is true in
            // both cases.
            if (!TextUtils.isEmpty(this.url)) {
                this.fragment.openActivity(YQHCustomWebActivity.class, this.url, this.title);
            }

        }
    }
}
