package com.garrorix.yiqihong.ui.activity.hongbao;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.LuckyHongBaoDetailFragment;

/**
 * Detail of a coupon red packet. Callers pass the same ReadPacketBean (redpackId) as for the
 * lucky red packets, and LuckyHongBaoDetailFragment is the fragment that loads a packet by it.
 */
public class CouponHBDetailActivity extends BaseActivity {
    /**
     * Uses the same fragment as LuckyHongBaoDetailActivity, so a change to that fragment affects
     * both screens.
     */
    @Override
    protected BaseFragment createFragment() {
        return new LuckyHongBaoDetailFragment();
    }
}
