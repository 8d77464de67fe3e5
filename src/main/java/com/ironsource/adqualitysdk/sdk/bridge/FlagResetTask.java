/*
 * Implements AbstractTask.updateFlag by setting the dispatcher's pendingRegister flag from the
 * parity of FrameDispatcher.cursor plus 5. Along the way it moves the shared static counters
 * sequence and cursor, each kept modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FlagResetTask extends AbstractTask {
    public final FrameDispatcher dispatcher;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
    public final void updateFlag() {
        int start = FrameDispatcher.cursor;
        int next = start + 5;
        FrameDispatcher.sequence = next % 128;
        // For example, cursor 2 gives next 7, which is odd, so pendingRegister becomes true.
        // Cursor 3 gives 8, so it becomes false.
        if (!(next % 2 == 0)) {
            this.dispatcher.pendingRegister = true;
        } else {
            this.dispatcher.pendingRegister = false;
        }
        int after = FrameDispatcher.sequence + 33;
        FrameDispatcher.cursor = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    public FlagResetTask(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }
}
