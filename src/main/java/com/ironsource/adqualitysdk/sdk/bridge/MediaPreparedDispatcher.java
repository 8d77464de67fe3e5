/*
 * Wraps a prepared listener so each onPrepared notification is forwarded from a TaskExecutor task,
 * letting the caller's thread return without waiting for the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class MediaPreparedDispatcher implements MediaSource.PreparedListener {
    public final MediaSource.PreparedListener listener;

    public MediaPreparedDispatcher(MediaSource.PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPrepared(final MediaSource source, final MediaPlayer player) {
        TaskExecutor.submit(new Task2() {
            @Override
            public final void run() {
                MediaPreparedDispatcher.this.listener.onPrepared(source, player);
            }
        });
    }
}
