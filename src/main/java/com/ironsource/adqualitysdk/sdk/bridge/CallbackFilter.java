/*
 * Adapts a Query's matcher to FieldFilter by binding the request, the bridge and the extra
 * arguments, so a scan can test each Invocable with one accepts call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class CallbackFilter implements FieldFilter {
    public final AdQualityBridge bridge;
    public final List<Object> extra;
    public final Query query;
    public final Request request;

    public CallbackFilter(Query query, Request request, AdQualityBridge bridge, List<Object> extra) {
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
