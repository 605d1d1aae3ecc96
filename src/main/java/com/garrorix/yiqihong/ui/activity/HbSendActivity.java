/*
 * Reuses the collected red packet list and only points it at U.getMyPublish() instead of its own
 * address.
 */
package com.garrorix.yiqihong.ui.activity;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.hbstatus.HbCollectFragment;
import com.garrorix.yiqihong.utils.U;

/**
 * 发出的红包: the red packets the user published, listed like the collected ones.
 */
public class HbSendActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new HbSendListFragment();
    }

    /**
     * Only getUrl is overridden; everything else comes from HbCollectFragment.
     */
    public static class HbSendListFragment extends HbCollectFragment {
        @Override
        protected String getUrl() {
            return U.getMyPublish();
        }
    }
}
