/*
 * Wraps an error listener so each error is forwarded to it from a TaskExecutor task instead of the
 * calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class MediaErrorDispatcher implements MediaItem.ErrorListener {
    public final MediaItem.ErrorListener listener;

    public MediaErrorDispatcher(MediaItem.ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(final MediaItem source, final MediaPlayer player, final int what, final int extra) {
        TaskExecutor.submit(new Task2() {
            @Override
            public final void run() {
                listener.onError(source, player, what, extra);
            }
        });
        // Returns false at once, without waiting for the wrapped listener, so that listener's own
        // return value is ignored.
        return false;
    }
}
