/*
 * Activity whose only content is an HbCollectFragment, returned from the base class's
 * createFragment hook.
 */
package com.garrorix.yiqihong.ui.fragment.myself.hbstatus;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;

public class HbMyCollectActvity extends BaseActivity {



    @Override
    protected BaseFragment createFragment() {
        return new HbCollectFragment();
    }

}
