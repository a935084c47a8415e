package com.priviren.app.agent.planning;

import app.core.Step;
import app.core.TaskStepSerializer;

import kotlinx.serialization.KSerializer;

public final class Step$Companion {
  /**
   * Returns the shared TaskStepSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<Step> serializer() {
    return TaskStepSerializer.INSTANCE;
  }
}
