/*
 * Pairs a task step repository with a task id and a running flag; the constructor requires both
 * the repository and the id to be non-null.
 */
package app.core;

public final class TaskStoreRef {
  public final TaskStepRepository store;
  public final String taskId;
  public final boolean isRunning;

  public TaskStoreRef(TaskStepRepository store, String taskId, boolean running) {
    AppUtilsKt2.checkParameterNotNull(store, "store");
    AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
    this.store = store;
    this.taskId = taskId;
    this.isRunning = running;
  }
}
