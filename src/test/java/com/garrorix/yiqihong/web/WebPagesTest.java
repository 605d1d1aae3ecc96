/*
 * Drives the app's web-page activities under Robolectric and checks which address each one loaded,
 * through the shadowed WebView, and which title its header shows. Activities are started by
 * TestSupport.open with a class, an address and a title, or by launch, which builds whatever
 * activity an Intent names. Because launch accepts any Intent, a caller's start() can be followed
 * to the activity it opens. A failed load is simulated by calling the WebViewClient's error
 * callback directly, and the checks follow an idle().
 */
package com.garrorix.yiqihong.web;

import static com.garrorix.yiqihong.TestSupport.idle;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.activity.RaiderWebActivity;
import com.garrorix.yiqihong.ui.activity.ShowByStringUrlActivity;
import com.garrorix.yiqihong.ui.activity.WebViewActivity;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages: the address their callers pass is loaded under the caller's title; a page that
 * fails to load, or an address that is no web link, shows the error page with the address.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void thePageACallerPassesIsLoadedUnderItsTitle() {
        // ThirdFragment: how to copy a link.
        Activity help = open(YQHCustomWebActivity.class, U.copy_link(), "如何复制链接");
        // getLastLoadedUrl gives the last address passed to the WebView, so this proves the page
        // was requested, not that it rendered.
        assertEquals(U.copy_link(), shadowOf(webView(help)).getLastLoadedUrl());
        assertEquals("如何复制链接", title(help));

        // HomeFragment: the new user's red packet page, with no title.
        Activity newUser = open(WebViewActivity.class, "http://app.redpacket.example/newuser/open.html", "");
        assertEquals("http://app.redpacket.example/newuser/open.html", shadowOf(webView(newUser)).getLastLoadedUrl());
    }

    @Test
    public void theGuidesOfTheHomeMenuLoadTheirOwnPages() {
        // The "from" extra picks the guide: 1 gives the sending guide and 2 the red packet rain
        // explanation, each with its own address and title as asserted below.
        Activity howToSend = launch(new Intent(RuntimeEnvironment.getApplication(), RaiderWebActivity.class).putExtra("from", 1));
        assertEquals(U.HOW_TWO_SEND_HB, shadowOf(webView(howToSend)).getLastLoadedUrl());
        assertEquals("如何发红包", title(howToSend));

        Activity rain = launch(new Intent(RuntimeEnvironment.getApplication(), RaiderWebActivity.class).putExtra("from", 2));
        assertEquals(U.getRainExplain(), shadowOf(webView(rain)).getLastLoadedUrl());
        assertEquals("红包雨说明", title(rain));
    }

    @Test
    public void anAdvertOpensItsPage() {
        // HongbaoDetail2Fragment: the advert's title, tapped.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only records an Intent on the shadow of detail; no activity runs until launch
        // builds it.
        ShowByStringUrlActivity.start(detail, "http://shop.example/sale.html", "春季特卖");
        // getNextStartedActivity takes the Intent that start recorded, and launch creates whatever
        // class it names, so the class check below confirms where start sends the user.
        Activity ad = launch(shadowOf(detail).getNextStartedActivity());
        assertEquals(ShowByStringUrlActivity.class, ad.getClass());
        assertEquals("http://shop.example/sale.html", shadowOf(webView(ad)).getLastLoadedUrl());
        assertEquals("春季特卖", title(ad));
    }

    @Test
    public void aFailedLoadOrAnAddressThatIsNoLinkShowsTheErrorPage() {
        Activity rules = open(YQHCustomWebActivity.class, "http://app.redpacket.example/rule/lottery.html", "抽奖规则");
        WebView page = webView(rules);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The four-argument error callback is called directly, as a WebView would call it for a
        // host that cannot be resolved, so the activity's client must override this overload.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "http://app.redpacket.example/rule/lottery.html");
        idle();
        // After the error, the WebView is gone from the layout, webUrl shows the failed address
        // and the caller's title stays.
        assertNull(rules.findViewById(R.id.webView));
        assertEquals("http://app.redpacket.example/rule/lottery.html", text(rules, R.id.webUrl));
        assertEquals("抽奖规则", title(rules));

        // FactoryBigImgFragment: a scanned code that is plain text.
        Activity scanned = open(YQHCustomWebActivity.class, "优惠码 8848", "");
        // Text that is no web link is never loaded: the error page is shown at once, with no
        // callback and no idle needed.
        assertNull(scanned.findViewById(R.id.webView));
        assertEquals("优惠码 8848", text(scanned, R.id.webUrl));
    }

    private static Activity launch(Intent intent) {
        // Class.forName returns Class<?>, so nothing here checks that the named class really is an
        // Activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        // setup() takes the activity through create, start and resume, so the page has been loaded
        // before any assert reads the WebView.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Only an explicit Intent works here, because its component supplies the class name to
            // load.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The checked exception is wrapped so that a missing class fails the test without
            // needing throws clauses.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null when the layout has no webView, as on the error page.
     */
    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /**
     * The title is read from the header's text view through TestSupport.text.
     */
    private static String title(Activity activity) {
        return text(activity, R.id.base_title_title);
    }
}
