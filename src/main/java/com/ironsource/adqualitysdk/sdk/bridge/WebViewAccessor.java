/*
 * Answers getWebViewState by passing the WebView to WebViewUtils.getState and returning its result
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public final class WebViewAccessor extends ViewCallback {
    @Override
    public final Object getWebViewState(WebView view) {
        return WebViewUtils.getState(view);
    }
}
