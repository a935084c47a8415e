package com.priviren.app.agent.task;

import app.core.FileContainsCriterion;
import app.core.FileContainsCriterionSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$FileContains$Companion {
  /**
   * Returns the shared FileContainsCriterionSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<FileContainsCriterion> serializer() {
    return FileContainsCriterionSerializer.INSTANCE;
  }
}
