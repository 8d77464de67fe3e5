/*
 * Replays the tracker's current visible views to one newly added listener. It calls onViewVisible
 * for each view, so a listener that joins late still learns of views found earlier.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Iterator;

public final class ViewVisibilityTask extends Task2 {
    public final ViewEventListener val$listener;
    public final ViewVisibilityTracker val$tracker;

    @Override
    public final void execute() {
        Iterator<View> iterator = ViewVisibilityTracker.getVisibleViews(this.val$tracker).iterator();
        while (iterator.hasNext()) {
            this.val$listener.onViewVisible(iterator.next());
        }
    }

    public ViewVisibilityTask(ViewVisibilityTracker tracker, ViewEventListener viewVisibilityListener) {
        val$tracker = tracker;
        val$listener = viewVisibilityListener;
    }
}
