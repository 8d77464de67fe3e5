/*
 * Waits on the ConnectivityReceiver on behalf of one parked request. RequestTask.deliverLater
 * registers it, and start removes it from the receiver before calling RequestDispatcher.retryLoad,
 * so the adapter is detached before the retry begins. The retry goes through loadRequest, which
 * dispatches to the cache again and, once the cache reports success, starts a new RequestTask. Any
 * failure, including checked reflection exceptions, is passed on unchanged through rethrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SettingsListenerAdapter implements ConnectivityListener {
    public final RequestTask task;
    public final DecodedString request;
    public final RequestCallback callback;

    public SettingsListenerAdapter(RequestTask task, DecodedString request, RequestCallback callback) {
        this.task = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void start() {
        try {
            RequestTask outer = this.task;
            ClickLoader settings = RequestDispatcher.getSettings(outer.owner.dispatcher);
            ((ConnectivityReceiver) ClickLoader.unwrapStore(new Object[]{settings}, -60117400, 60117400,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, settings)).intValue()))
                    .removeListener(this);
            RequestDispatcher.retryLoad(outer.owner.dispatcher, this.request, this.callback);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
