/*
 * Implements every JsonFieldWriter callback as an empty method, so any write sent to it is
 * accepted and dropped without touching the JSONObject. TrackerBase.getNext hands out an instance
 * of it when no downstream writer has been set, which makes it the end of a forwarding chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Keeps no state, so one instance can sit at the end of any chain and be called any number of
 * times, in any order.
 */
public final class NoOpJsonWriter implements JsonFieldWriter {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeField(JSONObject json, Object key, Object value) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeEntry(JSONObject json, Object key, Object value) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeKey(JSONObject json, Object key, Object value) {
    }

    /**
     * The four-argument variants ignore the extra valueKey just as the three-argument ones ignore
     * key and value; there is nothing to validate and nothing is thrown.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeKeyed(JSONObject json, Object key, Object valueKey, Object value) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeRaw(JSONObject json, Object key, Object value) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeRawKeyed(JSONObject json, Object key, Object valueKey, Object value) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeValue(JSONObject json, Object key, Object value) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonFieldWriter
    public final void writeValueKeyed(JSONObject json, Object key, Object valueKey, Object value) {
    }
}
