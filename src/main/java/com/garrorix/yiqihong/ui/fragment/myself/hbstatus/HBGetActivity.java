package com.garrorix.yiqihong.ui.fragment.myself.hbstatus;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.U;

/**
 * 收到的红包: the red packets the user opened, listed like the collected ones.
 */
public class HBGetActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new HbGetListFragment();
    }

    /**
     * Reuses the whole collected-packets list and only swaps the request address, so any change to
     * that list's layout or parsing also lands here.
     */
    public static class HbGetListFragment extends HbCollectFragment {
        @Override
        protected String getUrl() {
            return U.getMyReceive();
        }
    }
}
