package com.priviren.app.agent.task;

import app.core.FileNotContainsCriterion;
import app.core.FileNotContainsCriterionSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$FileNotContains$Companion {
  /**
   * Returns the shared FileNotContainsCriterionSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<FileNotContainsCriterion> serializer() {
    return FileNotContainsCriterionSerializer.INSTANCE;
  }
}
