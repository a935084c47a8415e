package com.priviren.app.data.model;

import com.priviren.app.data.model.ProviderInstance;
import app.core.ProviderInstanceSerializer;

import kotlinx.serialization.KSerializer;

public final class ProviderInstance$Companion {
  /**
   * Returns the shared ProviderInstanceSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<ProviderInstance> serializer() {
    return ProviderInstanceSerializer.INSTANCE;
  }
}
