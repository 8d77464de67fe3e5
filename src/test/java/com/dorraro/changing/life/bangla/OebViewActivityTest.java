/*
 * Starts OebViewActivity with a url extra and follows its WebView through the shadow's last loaded
 * URL as connectivity, load errors and clicked links change. start and idle advance the main
 * looper two seconds so posted loads and the interstitial load finish before checks. Offline the
 * asset error page loads instead, the page's WebViewInterface retry loads the url once a network
 * is back, and only main-frame errors replace the page.
 */
package com.dorraro.changing.life.bangla;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OebViewActivityTest {
    static final String URL = "https://example.org/page";
    /**
     * The page shown instead of URL when the device is offline or the main frame fails.
     */
    static final String ERROR_PAGE = "file:///android_asset/error.html";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static OebViewActivity start() {
        Intent intent = new Intent().putExtra("url", URL);
        OebViewActivity activity = Robolectric.buildActivity(OebViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** A failed load of the page itself (mainFrame) or of one of its parts, such as an image. */
    static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            // A sub-resource gets its own path under URL, so the two kinds differ in address as
            // well as in isForMainFrame.
            public Uri getUrl() { return Uri.parse(mainFrame ? URL : URL + "/logo.png"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void opensTheUrlAndLeavingShowsTheInterstitial() {
        OebViewActivity activity = start();
        assertEquals(URL, shadowOf(activity.webView).getLastLoadedUrl());
        // The interstitial is loaded by the time start returns.
        assertNotNull(activity.interstitialManager.interstitialAd);

        activity.onBackPressed();
        idle();
        // After back the ad field is cleared and the activity finishes.
        assertNull(activity.interstitialManager.interstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsTheErrorPageAndRetryLoadsTheUrlOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored for the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        OebViewActivity activity = start();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(ERROR_PAGE, web.getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(online);
        ((OebViewActivity.WebAppInterface) web.getJavascriptInterface("WebViewInterface")).retry();
        idle();
        assertEquals(URL, web.getLastLoadedUrl());

        // A failed part such as an image leaves the page in place; the client is given no
        // WebResourceError here.
        web.getWebViewClient().onReceivedError(activity.webView, request(false), null);
        assertEquals(URL, web.getLastLoadedUrl());
        // The same failure for the main frame swaps in the error page.
        web.getWebViewClient().onReceivedError(activity.webView, request(true), null);
        assertEquals(ERROR_PAGE, web.getLastLoadedUrl());
    }

    @Test
    public void onlyWebLinksStayInTheViewOthersGoToTheirApp() {
        OebViewActivity activity = start();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // false lets the WebView load http links itself, so no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://example.org/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tel link is consumed and handed to ACTION_VIEW with the link as data.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:123"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:123", call.getDataString());

        // A link of an app that is not installed leaves the page open.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves, so true here shows the override handles that case.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "market://details?id=com.example.reader"));
    }
}
