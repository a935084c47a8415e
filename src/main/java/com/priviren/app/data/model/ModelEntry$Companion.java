package com.priviren.app.data.model;

import app.core.ModelEntry;
import app.core.ModelEntrySerializer;

import kotlinx.serialization.KSerializer;

public final class ModelEntry$Companion {
  /**
   * Returns the shared ModelEntrySerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<ModelEntry> serializer() {
    return ModelEntrySerializer.INSTANCE;
  }
}
