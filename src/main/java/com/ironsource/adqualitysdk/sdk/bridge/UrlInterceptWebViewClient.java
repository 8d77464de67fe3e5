/*
 * Routes WebView page and URL-loading events to a BridgeController. Page start and finish refresh
 * the bridge and toggle the loading flags. URLs beginning with the controller's prefix lose that
 * prefix and go to handleScheme. Other URLs go to onNavigation, marked as navigation when a load
 * started after a finished page or the view's original URL changed. The flags and remembered URL
 * are shared by all callbacks, so results depend on the order WebView delivers them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlInterceptWebViewClient extends WebViewClient {

  public final BridgeController mBridgeController;
  public boolean mIsPageStillLoading = false;
  public boolean mIsPageFinishedOnce = false;
  /**
   * Set by the first finished page or the last prefixed command, then compared with the view's
   * current original URL.
   */
  public String mPreviousPageUrl = null;

  public UrlInterceptWebViewClient(BridgeController bridgeController) {
    super();
    mBridgeController = bridgeController;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    mBridgeController.updateBridge(view);
    mIsPageStillLoading = false;
    mIsPageFinishedOnce = true;
    if (mPreviousPageUrl == null){
      mPreviousPageUrl = view.getOriginalUrl();
    }
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    mBridgeController.updateBridge(view);
    mIsPageStillLoading = true;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // Sends both callback variants down the one string-based path.
    return shouldOverrideUrlLoading(view, request.getUrl().toString());
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean handled = false;
    if (url.startsWith(BridgeController.getPrefix(mBridgeController))) {
      mPreviousPageUrl = view.getOriginalUrl();

      url = url.substring(BridgeController.getPrefix(mBridgeController).length());
      final String commandUrl = url;
      mBridgeController.handleScheme(view, BridgeController.getPrefix(mBridgeController), commandUrl);

      handled = true;
    }

    if (handled) {
      return true;
    }

    final BridgeController bridgeController = mBridgeController;
    if (mPreviousPageUrl == null) {
      mPreviousPageUrl = view.getOriginalUrl();
    }
    final String originUrl = mPreviousPageUrl;
    // A new load counts as navigation only when a page has already finished and another is still
    // loading.
    boolean navigation = (mIsPageStillLoading && mIsPageFinishedOnce);
    // A changed original URL also counts as navigation
    if (view.getOriginalUrl() != null
        && originUrl != null
        && !view.getOriginalUrl().equals(originUrl)) {
      navigation = true;
    }

    bridgeController.onNavigation(view, url, navigation);
    // Leaves the state as "finished, nothing loading" for the next URL check.
    mIsPageFinishedOnce = true;
    mIsPageStillLoading = false;

    // Shared flow counters kept on BridgeController; an even result aborts
    int next = BridgeController.flowCounter + 97;
    int remainder = BridgeController.flowRemainder = next % 128;
    final BridgeContext bridgeContext = mBridgeController.context;
    // For example, flowCounter 0 gives remainder 97, check 148 and a stored counter of 20; 148 is
    // even, so the exception below is thrown.
    int check = remainder + 51;
    BridgeController.flowCounter = check % 128;
    if (check % 2 != 0) {
      if(!isCustomClientSet(bridgeContext)
              && ((boolean) BridgeController.checkReady(new Object[]{mBridgeController},1885598957,-1885598956,(int) System.currentTimeMillis()))){
        // Returning false lets the WebView load the URL itself.
        return UrlHandler.handleUrl(view, url);
      }
      return false;
    }
    throw new NullPointerException();
  }

  private boolean isCustomClientSet(BridgeContext bridgeContext) {
    final WebClientHolder holder = bridgeContext.getClientHolder();
    // Only a present client whose class is a subclass of WebViewClient, not WebViewClient itself,
    // counts as custom.
    if (holder.getWebViewClient() != null && !holder.getWebViewClient().getClass().equals(WebViewClient.class)){
      return true;
    }
    return false;
  }

}
