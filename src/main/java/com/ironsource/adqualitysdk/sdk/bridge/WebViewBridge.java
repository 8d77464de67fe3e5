/*
 * Adapter that forwards each untyped WebBridge callback to a WebViewTracker. It casts the view
 * argument to WebView and the trailing object to Activity, and a ClassCastException results when
 * either has another type. onPageAction instead goes through BridgeDispatcher.dispatch with the
 * same arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewBridge implements WebBridge {
    public final WebViewTracker tracker;

    public WebViewBridge(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onPageStarted(JSONObject metadata, Object webView, Object playbackObject) {
        tracker.onPageStarted(metadata, (WebView)webView, (Activity) playbackObject);
    }

    @Override
    public final void onPageFinished(JSONObject metadata, Object webView, Object playbackObject) {
        tracker.onPageFinished(metadata, (WebView)webView, (Activity) playbackObject);
    }

    @Override
    public final void onPageReceived(JSONObject metadata, Object webView, Object playbackObject) {
        tracker.onPageReceived(metadata, (WebView)webView, (Activity) playbackObject);
    }

    @Override
    public final void onPageError(JSONObject metadata, Object webView, Object playbackObject, Object request) {
        // The third argument passes through uncast; only the fourth is cast to Activity.
        tracker.onPageError(metadata, (WebView)webView, playbackObject, (Activity)request);
    }

    @Override
    public final void onPageLoaded(JSONObject metadata, Object webView, Object playbackObject) {
        tracker.onPageLoaded(metadata, (WebView)webView, (Activity) playbackObject);
    }

    @Override
    public final void onPageAction(JSONObject metadata, Object webView, Object playbackObject, Object request) {
        // The call's arguments are packed into an array and dispatched with two int constants and
        // the tracker's identity hash, instead of calling the tracker directly.
        BridgeDispatcher.dispatch(new Object[]{tracker, metadata, (WebView)webView, playbackObject, (Activity)request},
                -1796289996, 1796289997, System.identityHashCode(tracker));
    }

    @Override
    public final void onPageHide(JSONObject metadata, Object webView, Object applicationObject) {
        tracker.onPageHide(metadata, (WebView)webView, (Activity) applicationObject);
    }

    @Override
    public final void onPageDetach(JSONObject metadata, Object webView, Object source, Object applicationObject) {
        // As with onPageError, source passes through uncast and only the last argument is cast to
        // Activity.
        tracker.onPageDetach(metadata, (WebView)webView, source, (Activity) applicationObject);
    }
}
