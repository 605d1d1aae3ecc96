package com.garrorix.yiqihong.ui.activity;

/**
 * Shows the web page passed as transmit info (the new-user red packet page).
 */
public class WebViewActivity extends YQHCustomWebActivity {
}
