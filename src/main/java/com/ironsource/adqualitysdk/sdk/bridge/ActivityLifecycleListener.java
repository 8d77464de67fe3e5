/*
 * Turns activity resume and pause callbacks into bridge events. Each callback asks the bridge for
 * a payload built from the activity and pairs it with an event name from JsonKeys. It then hands
 * both, with the bridge itself, to the static dispatch, keyed by the bridge's identity hash.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityLifecycleListener extends ActivityCallbacks {
    /**
     * Fixed at construction. Each callback uses it as the dispatch target, as the payload builder
     * and as the source of the identity hash.
     */
    public final AdQualityBridge tracker;

    public ActivityLifecycleListener(AdQualityBridge adQualityBridge) {
        tracker = adQualityBridge;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String eventName = JsonKeys.activityResumed;
        AdQualityBridge adQualityBridge = tracker;
        AdQualityBridge.dispatch(new Object[]{adQualityBridge, eventName, AdQualityBridge.createActivityPayload(adQualityBridge, activity)}, -168430323, 168430324, System.identityHashCode(this.tracker));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String eventName = JsonKeys.activityPaused;
        AdQualityBridge adQualityBridge = tracker;
        AdQualityBridge.dispatch(new Object[]{adQualityBridge, eventName, AdQualityBridge.createActivityPayload(adQualityBridge, activity)}, -168430323, 168430324, System.identityHashCode(this.tracker));
    }
}
