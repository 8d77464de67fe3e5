/*
 * Task that empties a TaskManager's shared session map and then sets that field to null, so later
 * tasks find no map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClearTask extends Task2 {
    public final TaskManager taskManager;

    public ClearTask(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public final void run() {
        taskManager.tasks.clear();
        taskManager.tasks = null;
    }
}
