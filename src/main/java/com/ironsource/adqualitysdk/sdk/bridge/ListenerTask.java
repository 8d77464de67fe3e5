/*
 * Task that looks up the session entry stored under key and passes it the event type. It does
 * nothing when the map has been cleared to null or holds no such key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ListenerTask extends Task2 {
    public final TaskManager taskManager;
    public final String key;
    public final SessionEntry.EntryType type;

    public ListenerTask(TaskManager taskManager, String key, SessionEntry.EntryType type) {
        this.taskManager = taskManager;
        this.key = key;
        this.type = type;
    }

    @Override
    public final void run() {
        SessionEntry entry = taskManager.tasks != null ? taskManager.tasks.get(key) : null;
        if (entry != null) {
            entry.handle(type);
        }
    }
}
