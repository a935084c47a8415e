package com.priviren.app.agent.task;

import app.core.StateEqualsCriterion;
import app.core.SuccessCriterionStateEqualsSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$StateEquals$Companion {
  /**
   * Returns the shared SuccessCriterionStateEqualsSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<StateEqualsCriterion> serializer() {
    return SuccessCriterionStateEqualsSerializer.INSTANCE;
  }
}
