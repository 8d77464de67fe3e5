/*
 * Shows the page named by the "url" extra in a WebView. A progress bar is shown during the first
 * load, and a bundled error page replaces the content when there is no network or the main frame
 * fails. Links that are not http or https are handed to other apps. Leaving through back or the
 * toolbar's up button shows an interstitial if one is ready, and the activity finishes when that
 * ad closes. Page script can call retry() through the "WebViewInterface" bridge to load the URL
 * again.
 */
package com.dorraro.changing.life.bangla;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class OebViewActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Stays "show" until the first page finishes and then becomes "hide", so later navigations no
     * longer hide the WebView while loading.
     */
    public String loadingState = "show";
    public String url;
    public AdManager interstitialManager;
    /**
     * Called on create and from retry(). With an active, connected network it shows the progress
     * bar and loads url; without one it loads the bundled error page and leaves the bar hidden.
     */
    public void loadContent() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected())) {
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/error.html");
        }
    }
    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the screen only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The ad is shown if either the AdManager holds a loaded ad or IronSource reports one
            // ready; the activity then finishes in adClosedListener, not here.
            if (interstitialManager.interstitialAd != null || IronSource.isInterstitialReady()) {
                interstitialManager.showAd(this);
            } else {
                super.onBackPressed();
            }
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        interstitialManager = new AdManager(this);
        // When an ad was shown, closing it is what ends this screen after back or up.
        interstitialManager.adClosedListener = new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {
                OebViewActivity.this.finish();
            }
        };
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        // Cache and history are cleared on every create, so canGoBack starts false for the new
        // page.
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingState = "hide";
                progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (loadingState.equals("show")) {
                    // Keeps the first page hidden while it loads; onPageFinished makes it visible
                    // again.
                    view.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself; other schemes such
                // as mailto: or tel: are sent as an ACTION_VIEW intent, and returning true stops
                // the WebView from loading them.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app can handle this link
                    }
                    return true;
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main document swaps in the error page; a failed image or
                // script inside the page is ignored.
                if (request.isForMainFrame()) {
                    view.loadUrl("file:///android_asset/error.html");
                }
            }
        });
        WebAppInterface interfaceWeb = new WebAppInterface();
        webView.addJavascriptInterface(interfaceWeb, "WebViewInterface");
        // The page loads only if the extra is present and is an http or https URL; otherwise the
        // WebView stays empty.
        url = getIntent().getStringExtra("url");
        if (url != null && URLUtil.isNetworkUrl(url)) {
            loadContent();
        }
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (interstitialManager.interstitialAd != null || IronSource.isInterstitialReady()) {
                interstitialManager.showAd(this);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar_back_menu, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    public final class WebAppInterface {
        @JavascriptInterface
        public void retry() {
            // Bridge methods are called off the UI thread, so loadContent is posted to the UI
            // thread, where WebView must be used.
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    loadContent();
                }
            };
            OebViewActivity.this.runOnUiThread(myRunnable);
        }
    }
}
