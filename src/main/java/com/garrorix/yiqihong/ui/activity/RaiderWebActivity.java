package com.garrorix.yiqihong.ui.activity;

import android.os.Bundle;

import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.U;

/**
 * The guides of the home page's "more" menu: the extra "from" picks the page, 1 how to send a red
 * packet, 2 the red packet rain explanation.
 */
public class RaiderWebActivity extends YQHCustomWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras go in before super.onCreate because createFragment reads the intent. A missing or
        // unknown "from" shows the sending guide.
        if (getIntent().getIntExtra("from", 1) == 2) {
            getIntent().putExtra(BaseFragment.transmitTag, U.getRainExplain());
            getIntent().putExtra(BaseFragment.nextTitleTag, "红包雨说明");
        } else {
            getIntent().putExtra(BaseFragment.transmitTag, U.HOW_TWO_SEND_HB);
            getIntent().putExtra(BaseFragment.nextTitleTag, "如何发红包");
        }
        super.onCreate(savedInstanceState);
    }
}
