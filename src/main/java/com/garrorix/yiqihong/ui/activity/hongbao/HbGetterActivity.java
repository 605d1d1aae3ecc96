/*
 * Turns an incoming order JSON extra into the plain red-packet id that HBGetterActivity works
 * with, then lets that class build the screen.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.bean.hongbao.hbad.RedPackOrderInfo;
import com.garrorix.yiqihong.ui.base.BaseFragment;

/**
 * The getters of a red packet opened with its RedPackOrderInfo as JSON; lists them by its
 * redPocketId like HBGetterActivity.
 */
public class HbGetterActivity extends HBGetterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String info = getIntent().getStringExtra(BaseFragment.transmitTag);
        // A value that does not start with "{" is treated as an id already and left alone. For
        // example, {"redPocketId":12} is replaced by "12".
        if (!TextUtils.isEmpty(info) && info.trim().startsWith("{")) {
            RedPackOrderInfo orderInfo = JSON.parseObject(info, RedPackOrderInfo.class);
            if (orderInfo != null) {
                getIntent().putExtra(BaseFragment.transmitTag, String.valueOf(orderInfo.redPocketId));
            }
        }
        // The extra is replaced before super.onCreate runs, so everything the parent does from
        // then on sees the id.
        super.onCreate(savedInstanceState);
    }
}
