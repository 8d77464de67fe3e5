/*
 * Passes JavaScript prompt messages and the end of the first page load to a BridgeController,
 * using the WebView prompt dialog as a message channel.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class JsWebChromeClient extends WebChromeClient {
    /**
     * Never reset, so onPageLoaded runs at most once per client even if the WebView loads later
     * pages.
     */
    public boolean progressDone = false;
    public final BridgeController webViewListener;

    public JsWebChromeClient(BridgeController bridgeController) {
        webViewListener = bridgeController;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        webViewListener.onPromptMessage(webView, message);
        // Confirming and returning true tells the WebView the prompt is handled, so no dialog
        // appears and the page's prompt call returns.
        jsPromptResult.confirm();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // Report the first completed load only once
        if (newProgress == 100 && !progressDone) {
            progressDone = true;
            webViewListener.onPageLoaded(webView);
        }
    }
}
