/*
 * Task that keeps per-frame work going on a FrameDispatcher. When pendingRegister is set, it posts
 * each Runnable from copySubscribers to the Handler returned by FrameDispatcher.dispatch, asks
 * dispatch for a frame callback when none is stored, and posts scheduler.frameCallback to the
 * Choreographer. When pendingRegister is clear, it calls dispatch with a null callback and
 * returns. Both paths also update FrameDispatcher's static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.view.Choreographer;

import java.util.AbstractMap;

public final class FrameScheduler extends Task2 {
    public final FrameDispatcher scheduler;


    @Override
    public final void execute() {
        int next = FrameDispatcher.branchCounter + 93;
        int state = next % 128;
        FrameDispatcher.branchMirror = state;
        // Only an odd counter value (evenEntry 0) reaches the scheduling code; an even one goes to
        // the throw at the end.
        int evenEntry = next % 2 == 0 ? 1 : 0;
        FrameDispatcher scheduler = this.scheduler;
        // Read once; the branch below is chosen on this snapshot.
        boolean pendingRegister = scheduler.pendingRegister;
        if (evenEntry != 1) {
            if (pendingRegister) {
                state += 47;
                FrameDispatcher.branchCounter = state % 128;
                if ((state % 2 != 0 ? 1 : 0) != 1) {
                    AbstractMap subscribers = scheduler.copySubscribers();
                    for (Object key : subscribers.keySet()) {
                        ((Handler) FrameDispatcher.dispatch(new Object[]{scheduler}, 378071464, -378071462, (int) System.currentTimeMillis()))
                                .post((Runnable) subscribers.get(key));
                    }
                    int postNext = FrameDispatcher.branchMirror + 93;
                    int postState = FrameDispatcher.branchCounter = postNext % 128;
                    int postParity = postNext % 2;
                    Choreographer.FrameCallback frameCallback = scheduler.frameCallback;
                    int checkNext = postState + 117;
                    FrameDispatcher.branchMirror = checkNext % 128;
                    int checkParity = checkNext % 2;
                    // The dispatch result is not kept in a local: posting later re-reads
                    // scheduler.frameCallback, so that field is what gets posted. The FrameTask
                    // wraps this task, tying the next frame back to this execute.
                    if (frameCallback == null) {
                        // Registers a new frame callback on the dispatcher.
                        Choreographer.FrameCallback frameTask = (Choreographer.FrameCallback) FrameDispatcher.dispatch(new Object[]{scheduler,
                                new FrameTask(this)}, -1008374770, 1008374771, (int) System.currentTimeMillis());
                    }
                    Choreographer choreographer = Choreographer.getInstance();
                    int frameNext = FrameDispatcher.branchMirror + 93;
                    int frameState = FrameDispatcher.branchCounter = frameNext % 128;
                    int frameParity = frameNext % 2;
                    Choreographer.FrameCallback current = scheduler.frameCallback;
                    int finalNext = frameState + 117;
                    FrameDispatcher.branchMirror = finalNext % 128;
                    int finalParity = finalNext % 2;
                    // Choreographer frame callbacks fire once, so each frame needs a fresh post;
                    // FrameTask hands this task to TaskExecutor.execute when it fires.
                    choreographer.postFrameCallback(current);
                    return;
                }
                scheduler.copySubscribers();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // With pendingRegister clear, dispatch gets null where the FrameTask would go, and
            // nothing is posted.
            Choreographer.FrameCallback frameTask = (Choreographer.FrameCallback) FrameDispatcher.dispatch(new Object[]{scheduler, null},
                    -1008374770, 1008374771, (int) System.currentTimeMillis());
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public FrameScheduler(FrameDispatcher ds) {
        scheduler = ds;
    }
}
