/*
 * Delivers one JSONObject payload to each listener in list order when the task runs. Every
 * listener receives the same instance, so a change made by one listener is seen by the ones after
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventDispatchTask extends Task2 {
    public final List listeners;
    public final JSONObject payload;

    public EventDispatchTask(ArrayList listeners, JSONObject payload) {
        this.listeners = listeners;
        this.payload = payload;
    }

    @Override
    public final void run() {
        for (EventListener eventListener : (List<EventListener>) listeners) {
            eventListener.onEventReceived(payload);
        }
    }
}
