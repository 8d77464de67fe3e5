/*
 * Runnable task run after a pause delay; it marks the tracker as awaiting a resume and then
 * reports the paused activity to the tracker's listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityPauseTask extends Task2 {
    public final Activity val$activity;
    public final ActivityResumeTracker val$tracker;

    @Override
    public void execute() {
        // The flag is set even with no listener, so the next onActivityResumed still clears it.
        this.val$tracker.pendingResume = true;
        if (this.val$tracker.listener != null) {
            this.val$tracker.listener.onPaused(this.val$activity);
        }
    }

    public ActivityPauseTask(ActivityResumeTracker activityResumeTracker, Activity activity) {
        val$tracker = activityResumeTracker;
        val$activity = activity;
    }
}
