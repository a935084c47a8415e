package com.priviren.app.agent.task;

import app.core.WorkflowCompletedCriterion;
import app.core.WorkflowCompletedSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$WorkflowCompleted$Companion {
  /**
   * Returns the shared WorkflowCompletedSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<WorkflowCompletedCriterion> serializer() {
    return WorkflowCompletedSerializer.INSTANCE;
  }
}
