/*
 * Plugs ReleaseMerchantsFragment into SelectImgActivity: it registers this activity as the
 * fragment's image-select listener and passes the picked paths straight back through
 * onSelectImgResult.
 */
package com.garrorix.yiqihong.ui.activity.merchants;

import java.util.ArrayList;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.SelectImgActivity;
import com.garrorix.yiqihong.ui.fragment.Merchants.ReleaseMerchantsFragment;

/**
 * Hosts ReleaseMerchantsFragment and picks the images it asks for with ImagePickerActivity.
 */
public class ReleaseMerantsActivity extends SelectImgActivity<ReleaseMerchantsFragment> {
    public ReleaseMerantsActivity() {
        // Passes 10 to SelectImgActivity, where SendHbActivity and SendLuckyHbActivity pass 9 and
        // ModifySelfActivity passes 1.
        super(10);
    }

    @Override
    protected BaseFragment createFragment() {
        return new ReleaseMerchantsFragment();
    }

    @Override
    protected void setSelectImgListener(ReleaseMerchantsFragment fragment) {
        fragment.setSelectImgListener(this);
    }

    @Override
    protected void onSelectImgResult(ReleaseMerchantsFragment fragment, ArrayList<String> images) {
        fragment.onSelectImgResult(images);
    }
}
