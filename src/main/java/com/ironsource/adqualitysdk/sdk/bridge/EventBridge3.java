/*
 * Sends every dispatched event to AdQualityBridge.dispatchLoad once right away with its third
 * argument true. It then schedules two DispatchTask actions, one with flag false and one with
 * true, passing that same value to scheduleAction; all three share one args list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class EventBridge3 implements CallContext {
    public final AdQualityBridge dispatcher;

    public EventBridge3(AdQualityBridge dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatch(String eventName, List<Object> args) {
        AdQualityBridge.dispatchLoad(this.dispatcher, eventName, true, false, args);


        Action task1 = new DispatchTask(this, eventName, false, args);
        AdQualityBridge.scheduleAction(this.dispatcher, task1, false);


        Action task2 = new DispatchTask(this, eventName, true, args);
        AdQualityBridge.scheduleAction(this.dispatcher, task2, true);


    }
}
