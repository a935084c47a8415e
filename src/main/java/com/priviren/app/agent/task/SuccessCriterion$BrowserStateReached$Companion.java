package com.priviren.app.agent.task;

import app.core.BrowserStateReached;
import app.core.BrowserStateReachedSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$BrowserStateReached$Companion {
  /**
   * Returns the shared BrowserStateReachedSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<BrowserStateReached> serializer() {
    return BrowserStateReachedSerializer.INSTANCE;
  }
}
