/*
 * Choreographer frame callback that ignores the frame time and hands its stored Task2 to
 * TaskExecutor.execute each time it fires.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

public final class FrameTask implements Choreographer.FrameCallback {
    public final Task2 task;


    public FrameTask(Task2 task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        TaskExecutor.execute(task);

    }
}
