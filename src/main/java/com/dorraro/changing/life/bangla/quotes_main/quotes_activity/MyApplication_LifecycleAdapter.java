package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import app.lifecycle.CallRecorder;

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
    public final void a(@NonNull Lifecycle.Event event, boolean anyMethodCalls, @Nullable CallRecorder logger) {
        // Without a recorder, the call is always made.
        boolean hasLogger = logger != null;
        if (anyMethodCalls) {
            return;
        }
        // Only ON_START is handled. Other events are ignored.
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if it was already made for this event
                Map calledMethods = (Map) logger.calledMethods;
                Integer mask = (Integer) calledMethods.get("onMoveToForeground");
                int previousMask = mask != null ? mask : 0;
                // Bit 1 marks onMoveToForeground as called. A stored 0 becomes 1 and the call goes
                // ahead. A stored 1 stays 1 and the call is skipped.
                boolean wasCalled = (previousMask & 1) != 0;
                calledMethods.put("onMoveToForeground", previousMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            application.onMoveToForeground();
        }
    }
}
