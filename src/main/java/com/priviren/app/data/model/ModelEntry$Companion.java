/*
 * Returns the singleton ModelConfigSerializer.INSTANCE as the serializer, typed as KSerializer of
 * ModelEntry3.
 */
package com.priviren.app.data.model;

import app.core.ModelEntry3;
import app.core.ModelConfigSerializer;

import kotlinx.serialization.KSerializer;

public final class ModelEntry$Companion {
  public final KSerializer<ModelEntry3> serializer() {
    return ModelConfigSerializer.INSTANCE;
  }
}
