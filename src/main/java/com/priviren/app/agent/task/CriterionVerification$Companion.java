package com.priviren.app.agent.task;

import app.core.CheckResultSerializer;
import app.core.CriterionVerification;

import kotlinx.serialization.KSerializer;

public final class CriterionVerification$Companion {
  /**
   * Returns the shared CheckResultSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<CriterionVerification> serializer() {
    return CheckResultSerializer.INSTANCE;
  }
}
