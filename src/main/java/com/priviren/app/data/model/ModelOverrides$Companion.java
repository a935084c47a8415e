/*
 * Returns the singleton ModelOverridesSerializer.INSTANCE as the serializer, typed as KSerializer
 * of ModelOverrides.
 */
package com.priviren.app.data.model;

import app.core.ModelOverrides;
import app.core.ModelOverridesSerializer;

import kotlinx.serialization.KSerializer;

public final class ModelOverrides$Companion {
  public final KSerializer<ModelOverrides> serializer() {
    return ModelOverridesSerializer.INSTANCE;
  }
}
