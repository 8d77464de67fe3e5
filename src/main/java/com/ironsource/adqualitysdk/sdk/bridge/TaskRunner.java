/*
 * Task whose run empties the wrapped TaskManager2 by calling clearTasks; the manager is fixed when
 * the task is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TaskRunner extends AbstractTask {
    public final TaskManager2 task;

    public TaskRunner(TaskManager2 taskManager) {
        this.task = taskManager;
    }

    @Override
    public final void run() {
        task.clearTasks();
    }
}
