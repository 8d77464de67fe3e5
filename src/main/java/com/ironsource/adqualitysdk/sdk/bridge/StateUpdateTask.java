/*
 * Defers work by enqueuing an inner task on EventBus. When that task runs and the manager is not
 * scanning, it performs the same dispatch the scan callback uses and stops. While a scan is
 * running, it instead sets abandonPending from the parity of a shared counter and advances the
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StateUpdateTask extends AbstractTask {
    public final SessionManager sessions;

    public StateUpdateTask(final SessionManager sessions) {
        this.sessions = sessions;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
    public final void run() {
        EventBus.enqueue(new AbstractTask() {

            @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
            public final void run() {
                final boolean scanning = SessionManager.isScanning(sessions);
                final SessionManager target = sessions;
                if (!scanning) {
                    SessionManager.dispatch(new Object[]{target}, -245841297, 245841305, (int) System.currentTimeMillis());
                    return;
                }
                final int branch = SessionManager.cycleSeed + 95;
                int state = branch % 128;
                SessionManager.cycleState = state;
                // For example, a cycleSeed of 0 gives 95, which is odd, so abandonPending becomes
                // false; an even sum sets it true.
                if ((branch % 2 != 0 ? 1 : 0) != 1) {
                    target.abandonPending = true;
                } else {
                    target.abandonPending = false;
                }
                // Continuing the example, 95 + 7 = 102, which is stored in cycleSeed modulo 128.
                state += 7;
                SessionManager.cycleSeed = state % 128;
                final int parity = state % 2;
            }
        });
    }
}
