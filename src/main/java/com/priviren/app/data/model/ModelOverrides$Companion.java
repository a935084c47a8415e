package com.priviren.app.data.model;

import com.priviren.app.data.model.ModelOverrides;
import app.core.ModelOverridesSerializer;

import kotlinx.serialization.KSerializer;

public final class ModelOverrides$Companion {
  /**
   * Returns the shared ModelOverridesSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<ModelOverrides> serializer() {
    return ModelOverridesSerializer.INSTANCE;
  }
}
