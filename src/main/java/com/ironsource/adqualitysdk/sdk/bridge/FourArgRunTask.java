/*
 * Captures a JSON writer, a JSONObject and three values so that running the task later hands them
 * to writeKeyed unchanged. The task adds no logic of its own, so when the write happens depends on
 * whoever runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class FourArgRunTask extends AbstractTask {
    public final JsonFieldWriter invoker;
    public final JSONObject params;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public FourArgRunTask(final JsonFieldWriter jsonFieldWriter, final JSONObject jsonParams, final Object obj, final Object obj2, final Object obj3) {
        this.invoker = jsonFieldWriter;
        this.params = jsonParams;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
    public final void run() {
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        // The values are read from the final fields at run time and passed in constructor order.
        invoker.writeKeyed(params, arg1, arg2, arg3);
    }
}
