/*
 * Task that asks the owning ResponseHandler's config to load again, using its context and ad
 * config and passing false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReloadTask extends Task2 {
    public final ResponseHandler this$1;

    public ReloadTask(ResponseHandler responseHandler) {
        this.this$1 = responseHandler;
    }

    @Override
    public final void run() {
        this.this$1.config.loadConfig(this.this$1.context, this.this$1.adConfig, false);
    }
}
