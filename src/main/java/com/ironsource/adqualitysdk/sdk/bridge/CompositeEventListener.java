/*
 * Forwards each view lifecycle event to two listeners: the primary listener is called directly on
 * the caller's thread, then a task holding the same arguments and the secondary listener is handed
 * to EventBus.post. The primary call finishes before the task is posted, so if the primary throws,
 * nothing reaches the secondary for that event. Both listeners are fixed at construction and read
 * through final fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class CompositeEventListener extends AdEventListener {
    /**
     * Gets events only through the posted tasks, so when and on which thread it runs is up to
     * EventBus.
     */
    public final AdEventListener secondary;
    public final AdEventListener primary;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewAttached(JSONObject jSONObject, View view, Object obj, Activity activity) {
        // The primary listener runs first and synchronously. The task posted next holds the same
        // JSON, view, extra object and activity references, with no copies made here.
        this.primary.onViewAttached(jSONObject, view, obj, activity);
        EventBus.post(new ViewAttachedTask(this.secondary, jSONObject, view, obj, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewClicked(JSONObject jSONObject, View view, Activity activity) {
        this.primary.onViewClicked(jSONObject, view, activity);
        EventBus.post(new ViewClickedTask(this.secondary, jSONObject, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewDataChanged(JSONObject jSONObject, View view, Object obj, Activity activity) {
        this.primary.onViewDataChanged(jSONObject, view, obj, activity);
        EventBus.post(new ViewDataChangedTask(this.secondary, jSONObject, view, obj, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewDetached(JSONObject jSONObject, View view, Activity activity) {
        this.primary.onViewDetached(jSONObject, view, activity);
        EventBus.post(new ViewDetachedTask(this.secondary, jSONObject, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewHidden(JSONObject jSONObject, View view, Activity activity) {
        this.primary.onViewHidden(jSONObject, view, activity);
        EventBus.post(new ViewHiddenTask(this.secondary, jSONObject, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewRemoved(JSONObject jSONObject, View view, Activity activity) {
        this.primary.onViewRemoved(jSONObject, view, activity);
        EventBus.post(new ViewRemovedTask(this.secondary, jSONObject, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewShown(JSONObject jSONObject, View view, Activity activity) {
        this.primary.onViewShown(jSONObject, view, activity);
        EventBus.post(new ViewShownTask(this.secondary, jSONObject, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdEventListener
    public final void onViewUpdated(JSONObject jSONObject, View view, Object obj, Activity activity) {
        this.primary.onViewUpdated(jSONObject, view, obj, activity);
        EventBus.post(new ViewUpdatedTask(this.secondary, jSONObject, view, obj, activity));
    }

    /**
     * The listeners are not checked for null. A null listener fails only when the first event is
     * forwarded to it.
     */
    public CompositeEventListener(AdQualityBridge adQualityBridge, AdEventListener adEventListener, AdEventListener adEventListener2) {
        this.primary = adEventListener;
        this.secondary = adEventListener2;
    }
}
