package com.priviren.app.agent.task;

import app.core.TaskCheckpoint;
import app.core.TaskStateSerializer;

import kotlinx.serialization.KSerializer;

public final class TaskCheckpoint$Companion {
  /**
   * Returns the shared TaskStateSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<TaskCheckpoint> serializer() {
    return TaskStateSerializer.INSTANCE;
  }
}
