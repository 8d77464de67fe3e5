/*
 * Routes process lifecycle events to MyApplication. Only ON_START is acted on, and it calls
 * onMoveToForeground, which asks the app-open manager to show an ad.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Generated adapter for MyApplication */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication application;

    /**
     * @param application receiver of synthesized calls
     */
    public MyApplication_LifecycleAdapter(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void callMethods(LifecycleOwner source, @NonNull Lifecycle.Event event, boolean anyMethodCalls, @Nullable MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A true anyMethodCalls returns before any event check, so no call is made in that pass.
        if (anyMethodCalls) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Skip the call if it was already made for this event
            if (hasLogger && !logger.approveCall("onMoveToForeground", 1)) {
                return;
            }
            application.onMoveToForeground();
        }
    }
}
