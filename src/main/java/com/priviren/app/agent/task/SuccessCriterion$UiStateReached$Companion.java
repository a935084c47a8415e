package com.priviren.app.agent.task;

import app.core.UiStateReached;
import app.core.UiStateReachedSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$UiStateReached$Companion {
  /**
   * Returns the shared UiStateReachedSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<UiStateReached> serializer() {
    return UiStateReachedSerializer.INSTANCE;
  }
}
