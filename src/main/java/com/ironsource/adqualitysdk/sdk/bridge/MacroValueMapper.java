/*
 * Maps element i of a JSONArray to a KeyFactory-normalized string. optString avoids a throw for a
 * missing entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

public final class MacroValueMapper implements JsonListParser.ElementMapper {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonListParser.ElementMapper
    public final Object mapElement(JSONArray jSONArray, int i) {
        return KeyFactory.normalize(jSONArray.optString(i));
    }
}
