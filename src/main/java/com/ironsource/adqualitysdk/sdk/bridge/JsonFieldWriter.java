/*
 * Declares eight operations that each receive a JSONObject, a key of type K and a value of type T;
 * the three Keyed variants also take an extra Object before the value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonFieldWriter<K, T> {
    void writeField(JSONObject jSONObject, K k, T t);

    void writeEntry(JSONObject jSONObject, K k, T t);

    void writeKey(JSONObject jSONObject, K k, T t);

    void writeKeyed(JSONObject jSONObject, K k, Object obj, T t);

    void writeRaw(JSONObject jSONObject, K k, T t);

    void writeRawKeyed(JSONObject jSONObject, K k, Object obj, T t);

    void writeValue(JSONObject jSONObject, K k, T t);

    void writeValueKeyed(JSONObject jSONObject, K k, Object obj, T t);
}
