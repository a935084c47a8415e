package com.priviren.app.agent.task;

import app.core.CommandSucceededCriterion;
import app.core.CommandSucceededSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$CommandSucceeded$Companion {
  /**
   * Returns the shared CommandSucceededSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<CommandSucceededCriterion> serializer() {
    return CommandSucceededSerializer.INSTANCE;
  }
}
