/*
 * Lets a Callback be queued on TaskExecutor as a Task2; run calls the wrapped callback's run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TaskWrapper extends Task2 {

  public final Callback task;
  
  public TaskWrapper(Callback callback) {
    super();
    task = callback;
  }
  
  @Override
  public final void run() {
    task.run();
  }
}
