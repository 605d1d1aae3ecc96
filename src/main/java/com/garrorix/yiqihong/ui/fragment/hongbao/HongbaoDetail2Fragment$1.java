/*
 * Request callback whose only effect is on success, where it sends code 21 with the redPocketId of
 * the owning fragment's hbItem through NotifyUtils.tellActivity2Do; error and unsuccessful replies
 * are ignored.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.utils.NotifyUtils;

class HongbaoDetail2Fragment$1 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$1(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        NotifyUtils.tellActivity2Do(21, this.fragment.hbItem.redPackOrderInfo.redPocketId);
    }

    @Override
    public void onPgError(String msg) {
    }

    @Override
    public void onPgUnSuccess(String data) {
    }
}
