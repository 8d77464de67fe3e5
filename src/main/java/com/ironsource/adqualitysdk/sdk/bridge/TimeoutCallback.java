/*
 * Reschedules a session-send attempt on the controller's handler. Pending callbacks and messages
 * are cleared, then a new RetryTask for this callback is posted. The delay is zero when the
 * controller's dispatch check on the count returns true or when retry was set at construction;
 * otherwise it is the controller's configured delay. SessionController's shared counters are
 * advanced along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

public final class TimeoutCallback implements EventSender.CountCallback {
    public final SessionController controller;
    /**
     * When true, a scheduled retry is always posted with zero delay.
     */
    public final boolean retry;

    public TimeoutCallback(SessionController controller, boolean retry) {
        this.controller = controller;
        this.retry = retry;
    }

    @Override
    public final void scheduleRetry(int i) {
        int i2 = SessionController.stateD;
        int i3 = i2 + 123;
        SessionController.stateA = i3 % 128;
        int i4 = i2 + 23;
        SessionController.stateA = i4 % 128;
        // A null token removes every queued runnable and message on this handler, so earlier
        // scheduled retries are dropped before the new one is posted.
        this.controller.handler.removeCallbacksAndMessages(null);
        int i5 = SessionController.stateD;
        int i6 = i5 + 123;
        SessionController.stateA = i6 % 128;
        Handler handler = this.controller.handler;
        int i7 = i5 + 23;
        SessionController.stateA = i7 % 128;
        RetryTask retryTask = new RetryTask(this);
        long delay;
        // The count i is passed both inside the argument array and as the last int; a true result,
        // like retry, skips the configured delay.
        if (!((Boolean) SessionController.dispatch(new Object[]{this.controller, Integer.valueOf(i)}, 871093292, -871093289, i)).booleanValue() && !this.retry) {
            int i8 = SessionController.stateA + 123;
            SessionController.stateD = i8 % 128;
            if (i8 % 2 != 0) {
                this.controller.getDelay();
                throw null;
            }
            int configuredDelay = this.controller.getDelay();
            int i9 = SessionController.stateD + 115;
            SessionController.stateA = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            delay = configuredDelay;
        } else {
            delay = 0L;
        }
        // postDelayed takes milliseconds, so a configured delay of 3000 runs the retry about three
        // seconds later.
        handler.postDelayed(retryTask, delay);
    }
}
