/*
 * Callback that on success increments hbItem.redPackOrderInfo.appShareCount, writes the new value
 * into shareCountView and sends code 20 with the redPocketId through NotifyUtils.tellActivity2Do.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.utils.NotifyUtils;

class HongbaoDetail2Fragment$2 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$2(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        // The count is raised locally rather than reread from the reply, so a shown count of 7
        // becomes 8.
        ++this.fragment.hbItem.redPackOrderInfo.appShareCount;
        this.fragment.shareCountView.setText(String.valueOf(this.fragment.hbItem.redPackOrderInfo.appShareCount));
        NotifyUtils.tellActivity2Do(20, this.fragment.hbItem.redPackOrderInfo.redPocketId);
    }

    @Override
    public void onPgError(String msg) {
    }

    @Override
    public void onPgUnSuccess(String data) {
    }
}
