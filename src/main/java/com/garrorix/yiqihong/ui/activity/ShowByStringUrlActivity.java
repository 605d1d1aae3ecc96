/*
 * Opens the web screen for an address and a title that the caller passes in.
 */
package com.garrorix.yiqihong.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.garrorix.yiqihong.ui.base.BaseFragment;

/**
 * Shows an advertised web page by its address.
 */
public class ShowByStringUrlActivity extends YQHCustomWebActivity {

    /**
     * Puts the address and title under the keys that YQHCustomWebActivity reads. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ShowByStringUrlActivity.class);
        intent.putExtra(BaseFragment.transmitTag, url);
        intent.putExtra(BaseFragment.nextTitleTag, title);
        context.startActivity(intent);
    }
}
