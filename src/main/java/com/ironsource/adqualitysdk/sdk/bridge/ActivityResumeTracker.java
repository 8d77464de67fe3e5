/*
 * Turns activity lifecycle callbacks into delayed pause and resume events for one listener. A
 * pause is reported only if 500 ms pass with no other lifecycle callback, because every other
 * callback clears the handler's queued tasks. Once a delayed pause has run and set pendingResume,
 * the next activity resume reports onResumed and clears the flag. release drops queued tasks and
 * unregisters the callbacks from ActivityMonitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityResumeTracker {
    public final Handler handler;
    public ActivityCallbacks lifecycleCallbacks;
    public final ActivityLifecycleListener2 listener;
    public boolean pendingResume;

    public ActivityResumeTracker(ActivityLifecycleListener2 lifecycleListener) {
        this.pendingResume = false;
        this.listener = lifecycleListener;
        // The handler belongs to this tracker, so removeCallbacksAndMessages(null) clears only
        // this tracker's queued pause tasks.
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (pendingResume) {
                    pendingResume = false;
                    if (listener != null) {
                        listener.onResumed(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Each pause queues its own delayed task; for example, if A pauses at t=0 and B is
                // created at t=200, the clear at creation drops the task, and neither event fires.
                handler.postDelayed(new ActivityPauseTask(ActivityResumeTracker.this, activity), 500L);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

        };
        ActivityMonitor.getInstance().register(lifecycleCallbacks);
    }

    public final void release() {
        handler.removeCallbacksAndMessages(null);
        // The null check lets a second release skip the unregister.
        if (lifecycleCallbacks != null) {
            ActivityMonitor.getInstance().unregister(lifecycleCallbacks);
            lifecycleCallbacks = null;

        }
    }
}
