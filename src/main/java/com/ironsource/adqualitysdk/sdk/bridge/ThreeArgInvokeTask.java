/*
 * Captures a JSON writer, a JSONObject and two values so that running the task later passes them
 * unchanged to writeRaw. The task adds no logic of its own, so when the write happens depends on
 * whoever runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class ThreeArgInvokeTask extends AbstractTask {
    public final JsonFieldWriter invoker;
    public final JSONObject params;
    public final Object arg1;
    public final Object arg2;

    public ThreeArgInvokeTask(final JsonFieldWriter jsonFieldWriter, final JSONObject jSONObject, final Object obj, final Object obj2) {
        this.invoker = jsonFieldWriter;
        this.params = jSONObject;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
    public final void run() {
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        // The values are read from the final fields at run time and passed in constructor order.
        invoker.writeRaw(params, arg1, arg2);
    }
}
