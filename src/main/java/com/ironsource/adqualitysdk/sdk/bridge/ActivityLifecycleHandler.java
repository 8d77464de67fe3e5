/*
 * Forwards activity start and stop callbacks to one shared RequestSender. On start, a set started
 * flag makes the sender send its launch report, and the flag is then cleared. On stop, the call
 * goes to stopSafely. Each start also advances the RequestSender sequence counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityLifecycleHandler extends ActivityCallbacks {

    /**
     * The sender whose started flag this handler reads and clears, and whose methods it calls.
     */
    public final RequestSender host;

    public ActivityLifecycleHandler(RequestSender host) {
        this.host = host;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int counter = RequestSender.sequenceCounter;
        int step = counter + 73;
        RequestSender.sequenceIndex = step % 128;
        int parity = step % 2;
        RequestSender sender = host;
        // The launch report is tied to the flag, so it goes out only while started is true.
        if (sender.started) {
            counter += 49;
            RequestSender.sequenceIndex = counter % 128;
            int marker = counter % 2 != 0 ? 13 : 76;
            sender.reportLaunch();
            if (marker == 13) {
                try {
                    int crash = 82 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Clearing the flag after the report stops later starts from reporting again until
        // something sets started back to true.
        sender.started = false;
        int index = RequestSender.sequenceIndex;
        int step2 = index + 65;
        RequestSender.sequenceCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            index += 11;
            RequestSender.sequenceCounter = index % 128;
            if ((index % 2 == 0 ? 67 : 31) != 31) {
                try {
                    int crash = 71 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stopping is passed straight to the sender, and no flag is changed here.
        host.stopSafely();
    }
}
