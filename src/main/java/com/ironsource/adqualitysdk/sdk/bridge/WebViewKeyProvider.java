/*
 * ViewCallback whose resolve returns whatever key WebViewUtils.keyOf computes for the given
 * WebView, with no extra handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public final class WebViewKeyProvider extends ViewCallback {
    @Override
    public final Object resolve(final WebView webView) {
        return WebViewUtils.keyOf(webView);
    }
}
