package com.priviren.app.agent.task;

import app.core.TaskStateSnapshot;
import app.core.TaskStateSnapshotSerializer;

import kotlinx.serialization.KSerializer;

public final class TaskStateSnapshot$Companion {
  /**
   * Returns the shared TaskStateSnapshotSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<TaskStateSnapshot> serializer() {
    return TaskStateSnapshotSerializer.INSTANCE;
  }
}
