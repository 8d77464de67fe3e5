/*
 * Owns the map of session entries keyed by string that the task classes read, update and clear.
 * isIdle reports whether any entry is still active.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

public final class TaskManager {
    public final Listener listener;
    /**
     * ClearTask sets this to null; the task classes check for null before reading it.
     */
    public HashMap<String, SessionEntry> tasks;

    public TaskManager(Listener listener) {
        this.listener = listener;
        tasks = new HashMap<>();
        Handler handler = new Handler(Looper.getMainLooper());
    }

    public final synchronized boolean isIdle() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Iterates over a snapshot of the values so the loop is not disturbed if the map changes
        // while isActive runs. An empty map yields true.
        for (SessionEntry entry : new ArrayList<>(tasks.values())) {
            if (entry.isActive()) {
                return false;
            }
        }
        return true;
    }

    public interface Listener {

    }
}
