/*
 * Turns the untyped JsonFieldWriter notifications into typed hooks that do nothing by default.
 * Each notify method casts the sender to WebView and the activity to Activity, then forwards the
 * JSON, plus the value where there is one, to a handle method. Subclasses override only the hooks
 * they need. A non-null sender or activity of another type makes the cast throw ClassCastException
 * before any hook runs, while null passes through as null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebCallbackAdapter implements JsonFieldWriter {

    public WebCallbackAdapter() {
    }

    public void handleWebMessage(JSONObject message, WebView source, Activity activity) {
    }

    public void handleWebEvent(JSONObject event, WebView source, Activity activity) {
    }

    /**
     * Hooks ending in WithValue also get the value from the notify call, passed on with no cast or
     * check, so it may be null or of any type.
     */
    public void handleWebMessageWithValue(JSONObject message, WebView source, Object value, Activity activity) {
    }

    public void handleWebEventWithValue(JSONObject event, WebView source, Object value, Activity activity) {
    }

    public void handleWebRequest(JSONObject request, WebView source, Activity activity) {
    }

    public void handleWebResult(JSONObject result, WebView source, Activity activity) {
    }

    public void handleWebResultWithValue(JSONObject result, WebView source, Object value, Activity activity) {
    }

    public void handleWebNotice(JSONObject notice, WebView source, Activity activity) {
    }

    @Override
    public void notifyNotice(JSONObject json, Object sender, Object activity) {
        handleWebNotice(json, (WebView) sender, (Activity) activity);
    }

    @Override
    public void notifyEvent(JSONObject json, Object sender, Object activity) {
        handleWebEvent(json, (WebView) sender, (Activity) activity);
    }

    @Override
    public void notifyMessage(JSONObject json, Object sender, Object activity) {
        handleWebMessage(json, (WebView) sender, (Activity) activity);
    }

    @Override
    public void notifyMessageWithValue(JSONObject json, Object sender, Object value, Object activity) {
        handleWebMessageWithValue(json, (WebView) sender, value, (Activity) activity);
    }

    @Override
    public void notifyRequest(JSONObject json, Object sender, Object activity) {
        handleWebRequest(json, (WebView) sender, (Activity) activity);
    }

    @Override
    public void notifyRequestWithValue(JSONObject json, Object sender, Object value, Object activity) {
        handleWebEventWithValue(json, (WebView) sender, value, (Activity) activity);
    }

    @Override
    public void notifyResult(JSONObject json, Object sender, Object activity) {
        handleWebResult(json, (WebView) sender, (Activity) activity);
    }

    @Override
    public void notifyResultWithValue(JSONObject json, Object sender, Object value, Object activity) {
        handleWebResultWithValue(json, (WebView) sender, value, (Activity) activity);
    }
}
