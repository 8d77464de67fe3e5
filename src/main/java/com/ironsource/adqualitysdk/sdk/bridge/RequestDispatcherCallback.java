/*
 * Connects the cache's completion notice to the network fetch. When onComplete reports true and
 * SdkConfig.isEnabledByDefault() holds, it passes a new RequestTask and the URL, request, key and
 * callback to DeviceInfo2.dispatch, in the order doInBackground reads them. In every other case
 * nothing starts, and the callback receives nothing for this load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RequestDispatcherCallback implements CacheStore.CacheListener {
    public final RequestDispatcher dispatcher;
    public final String url;
    public final DecodedString request;
    public final String replaced;
    public final RequestCallback callback;

    public RequestDispatcherCallback(RequestDispatcher dispatcher, String url, DecodedString request, String replaced, RequestCallback callback) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.request = request;
        this.replaced = replaced;
        this.callback = callback;
    }

    @Override
    public final void onComplete(boolean success) {
        if (SdkConfig.getInstance().isEnabledByDefault() && success) {
            DeviceInfo2.dispatch(new Object[]{new RequestTask(this), new Object[]{this.url, this.request, this.replaced, this.callback}},
                    -1741657007, 1741657007, (int) System.currentTimeMillis());
        }
    }
}
