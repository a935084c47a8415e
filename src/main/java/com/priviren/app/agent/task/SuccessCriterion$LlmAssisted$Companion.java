package com.priviren.app.agent.task;

import app.core.LlmAssistedCriterion;
import app.core.LlmAssistedCriterionSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$LlmAssisted$Companion {
  /**
   * Returns the shared LlmAssistedCriterionSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<LlmAssistedCriterion> serializer() {
    return LlmAssistedCriterionSerializer.INSTANCE;
  }
}
