/*
 * Holds the same four values as CallbackFilter and tests Invocables the same way through the
 * Query's matcher. CallDispatcher uses this class for the single-result scan and CallbackFilter
 * for the scan that returns all results.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class CallbackFilterAlt implements FieldFilter {
    public final AdQualityBridge bridge;
    public final List<Object> extra;
    public final Query query;
    public final Request request;

    public CallbackFilterAlt(Query query, Request request, AdQualityBridge bridge, List<Object> extra) {
        this.query = query;
        this.request = request;
        this.bridge = bridge;
        this.extra = extra;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.FieldFilter
    public final boolean accepts(Invocable method) {
        return this.query.getMatcher().matches(method, this.request, this.bridge, this.extra);
    }
}
