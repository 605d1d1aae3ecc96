/*
 * Callback that on success parses the whole reply into a YQHBaseBean of OpenRedUserEntry, stores
 * it as openRedUserBean and calls updateGetterView; other outcomes keep the previous bean.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.YQHBaseBean;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserEntry;

class HongbaoDetail2Fragment$29 extends YQHStringCallBack {
    final HongbaoDetail2Fragment fragment;

    HongbaoDetail2Fragment$29(HongbaoDetail2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPgSuccess(String data) {
        // The TypeReference subclass keeps the generic argument, so fastjson can build
        // OpenRedUserEntry values rather than plain maps.
        this.fragment.openRedUserBean = JSON.parseObject(data, new TypeReference<YQHBaseBean<OpenRedUserEntry>>() {});
        this.fragment.updateGetterView();
    }

    @Override
    public void onPgError(String msg) {
    }

    @Override
    public void onPgUnSuccess(String data) {
    }
}
