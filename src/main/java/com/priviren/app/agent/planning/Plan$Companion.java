package com.priviren.app.agent.planning;

import app.core.Plan;
import app.core.StepsSerializer;

import kotlinx.serialization.KSerializer;

public final class Plan$Companion {
  /**
   * Returns the shared StepsSerializer.INSTANCE, the generated serializer of Plan.
   */
  public final KSerializer<Plan> serializer() {
    return StepsSerializer.INSTANCE;
  }
}
