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
 * passed title. An address that is not a web link, or a page that fails to load, is shown as text
 * by WebErrorFragment.
 */
public class YQHCustomWebActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        String url = getIntent().getStringExtra(BaseFragment.transmitTag);
        // isLegalUrl alone decides between the web page and the text view.
        if (MousekeTools.isLegalUrl(url)) {
            return new WebFragment();
        }
        return new WebErrorFragment();
    }

    /**
     * The error page in place of the web page, with the same address and title.
     */
    final void showErrorPage() {
        // No fragment swap while the activity is leaving.
        if (isFinishing()) {
            return;
        }
        // The field is replaced so that later calls through fragment reach the error page.
        fragment = new WebErrorFragment();
        // The same extras give the error page the same address and title.
        fragment.setArguments(getIntent().getExtras());
        fragment.setFragmentResultListener(this);
        // The load error can arrive after the state is saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * A WebView that loads the transmit info; links open inside it and back goes back a page. When
     * the page itself fails to load, the activity shows the error page instead.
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
            // JavaScript and DOM storage are on for pages that need them.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // A detached fragment has no activity; instanceof is then false and nothing
                    // happens.
                    if (getActivity() instanceof YQHCustomWebActivity) {
                        ((YQHCustomWebActivity) getActivity()).showErrorPage();
                    }
                }
            });
            webView.loadUrl(getTransmitInfo());
        }

        @Override
        public void back() {
            // Back walks the page history first and leaves only at its start.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
            super.back();
        }

        @Override
        public void onDestroy() {
            if (webView != null) {
                // webView is null if onInitView never ran.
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
