package com.priviren.app.workflow;

import app.core.RetryPolicy2;
import app.core.RetryPolicy2Serializer;

import kotlinx.serialization.KSerializer;

public final class RetryPolicy$Companion {
  /**
   * Returns the shared RetryPolicy2Serializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<RetryPolicy2> serializer() {
    return RetryPolicy2Serializer.INSTANCE;
  }
}
