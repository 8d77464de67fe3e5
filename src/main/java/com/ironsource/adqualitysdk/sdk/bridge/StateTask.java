/*
 * Task that stores a new state on the session entry found under key and then notifies the entry
 * with STATE_CHANGED. It does nothing when the map is null or lacks the key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StateTask extends Task2 {
    public final TaskManager taskManager;
    public final String key;
    public final SessionEntry.EntryState state;

    public StateTask(TaskManager taskManager, String key, SessionEntry.EntryState state) {
        this.taskManager = taskManager;
        this.key = key;
        this.state = state;
    }

    @Override
    public final void run() {
        SessionEntry entry = taskManager.tasks != null ? taskManager.tasks.get(key) : null;
        if (entry != null) {
            // shared rolling counters; an odd step ends in a NullPointerException
            int step = SessionEntry.sequence + 17;
            SessionEntry.sequenceCheck = step % 128;
            // The state is assigned before handle runs, so the handler sees the new value.
            entry.state = this.state;
            entry.handle(SessionEntry.EntryType.STATE_CHANGED);
            // For example, sequence 0 gives step 17, which is odd, so the counter update below is
            // skipped.
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            int next = SessionEntry.sequenceCheck + 37;
            SessionEntry.sequence = next % 128;
        }
    }
}
