/*
 * Runs as a Runnable: the ViewTracker first tracks the given view list against the target object,
 * then the JSON payload is injected into the first view of the list as a WebView. The order means
 * the views are registered before injection starts. The shared ViewTracker counters are stepped
 * between the steps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

public final class ScriptInjectTask implements Runnable {
    public final JSONObject payload;
    public final List views;
    public final Object target;
    public final ViewTracker tracker;

    @Override // java.lang.Runnable
    public final void run() {
        int next = ViewTracker.cursor + 79;
        ViewTracker.sequence = next % 128;
        int parity = next % 2;
        ViewTracker viewTracker = this.tracker;
        List list = this.views;
        Object obj = this.target;
        // Tracking must come first: the injection below relies on the same tracker and target, and
        // on views already passed to trackViews.
        viewTracker.trackViews(list, obj);
        int afterTrack = ViewTracker.sequence + 95;
        ViewTracker.cursor = afterTrack % 128;
        int trackParity = afterTrack % 2;
        // An empty list throws IndexOutOfBoundsException here, after tracking has already run. A
        // first element that is not a WebView throws ClassCastException.
        WebView webView = (WebView) list.get(0);
        int beforeInject = ViewTracker.cursor + 5;
        ViewTracker.sequence = beforeInject % 128;
        int injectParity = beforeInject % 2;
        viewTracker.injectScript(this.payload, webView, obj);
        int afterInject = ViewTracker.cursor + 89;
        ViewTracker.sequence = afterInject % 128;
        int finalParity = afterInject % 2;
    }

    /**
     * The references are stored as given, with no copies made. Changes to the list before run()
     * are visible when the task runs.
     */
    public ScriptInjectTask(ViewTracker viewTracker, Object obj, List list, JSONObject jSONObject) {
        this.tracker = viewTracker;
        this.target = obj;
        this.views = list;
        this.payload = jSONObject;
    }
}
