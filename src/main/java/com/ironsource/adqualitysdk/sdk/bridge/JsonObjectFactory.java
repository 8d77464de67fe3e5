/*
 * Reads the JSON object stored under a key and wraps it in a new CacheEntry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsonObjectFactory implements JsonListParser.JsonValueReader {

    @Override
    public final Object parse(JSONObject jsonObject, String key) {
        // optJSONObject gives null when the key is missing or not an object, and that null is
        // still wrapped.
        return new CacheEntry(jsonObject.optJSONObject(key));
    }
}
