/*
 * Deferred action that calls AdQualityBridge.dispatchLoad on the outer bridge's dispatcher for one
 * event, passing false as the third argument and the stored flag as the fourth; EventBridge3
 * schedules two of these per event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class DispatchTask extends Action {

    public final EventBridge3 outer;
    public final List args;
    public final String eventName;
    public final boolean flag;


    public DispatchTask(EventBridge3 outer, String eventName, boolean isRecurring, List args) {
        this.outer = outer;
        this.eventName = eventName;
        this.flag = isRecurring;
        this.args = args;
    }

    @Override
    public final void execute() {
        AdQualityBridge.dispatchLoad(
                this.outer.dispatcher, this.eventName, false, this.flag, this.args);
    }
}
