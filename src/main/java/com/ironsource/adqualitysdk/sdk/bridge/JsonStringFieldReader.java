/*
 * Reads the named field with optString and maps that string to a JsonConfig.ValueType through
 * fromString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsonStringFieldReader implements JsonFieldMapper.JsonValueReader {
    @Override
    public final Object readValue(JSONObject jsonObject, String fieldName) {
        return JsonConfig.ValueType.fromString(jsonObject.optString(fieldName));
    }
}
