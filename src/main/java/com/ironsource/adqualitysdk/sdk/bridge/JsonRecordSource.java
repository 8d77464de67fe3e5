/*
 * Adapts a JSONObject and a string into a HttpClient.RecordSource whose getRecord calls
 * HttpJsonClient.post with both, on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsonRecordSource
        implements HttpClient.RecordSource {
    public final JSONObject json;
    public final String text;

    public JsonRecordSource(JSONObject paramJSONObject, String paramString) {
        this.json = paramJSONObject;
        this.text = paramString;
    }

    @Override
    public final HttpResponse getRecord() {
        return HttpJsonClient.post(this.json, this.text);
    }
}
