/*
 * Connects activity lifecycle events to revenue reporting: each destroyed activity queues a
 * ReportTask bound to this callbacks object and its reporter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityCallbacks extends ActivityLifecycleCallbacks {
    public final RevenueReporter reporter;

    public ActivityCallbacks(RevenueReporter revenueReporter) {
        super();
        this.reporter = revenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        EventBus.schedule(new ReportTask(this));
    }
}
