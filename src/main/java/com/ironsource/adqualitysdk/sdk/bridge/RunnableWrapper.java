/*
 * Adapts a plain Runnable into a Task2 whose execute runs that Runnable directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RunnableWrapper extends Task2 {
    public final Runnable runnable;

    @Override
    public final void execute() {
        this.runnable.run();
    }

    /**
     * The Runnable is stored as given and run each time execute is called.
     */
    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }
}
