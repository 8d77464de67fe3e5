/*
 * Carries a fetched result to the caller: execute passes result to callback.onResult. RequestTask
 * submits it through TaskExecutor after caching, and the key argument is not stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResultNotifierTask extends Task2 {
    public final RequestCallback callback;
    public final String result;

    public ResultNotifierTask(RequestCallback callback, String extra, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.callback.onResult(this.result);
    }
}
