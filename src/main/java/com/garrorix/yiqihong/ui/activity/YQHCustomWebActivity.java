package com.garrorix.yiqihong.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.WebErrorFragment;
import com.garrorix.yiqihong.utils.MousekeTools;

/**
 * Shows the web page whose address the opening screen passed as transmit info, titled with the
 * passed title. An address that is not a web link is shown as text by WebErrorFragment.
 */
public class YQHCustomWebActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        String url = getIntent().getStringExtra(BaseFragment.transmitTag);
        if (MousekeTools.isLegalUrl(url)) {
            return new WebFragment();
        }
        return new WebErrorFragment();
    }

    /**
     * A WebView that loads the transmit info; links open inside it and back goes back a page.
     */
    public static class WebFragment extends BaseFragment {
        WebView webView;

        @Override
        protected int getLayoutResource() {
            return R.layout.fragment_yqh_web;
        }

        @Override
        protected void onInitView(Bundle savedInstanceState) {
            webView = (WebView) rootView.findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getTransmitInfo());
        }

        @Override
        public void back() {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
            super.back();
        }

        @Override
        public void onDestroy() {
            if (webView != null) {
                webView.destroy();
            }
            super.onDestroy();
        }

        @Override
        protected String initTitle() {
            return null;
        }
    }
}
