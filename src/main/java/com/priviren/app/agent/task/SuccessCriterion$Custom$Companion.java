package com.priviren.app.agent.task;

import app.core.CustomCriterion;
import app.core.CustomCriterionSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$Custom$Companion {
  /**
   * Returns the shared CustomCriterionSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<CustomCriterion> serializer() {
    return CustomCriterionSerializer.INSTANCE;
  }
}
