/*
 * Returns the singleton ModelGroupSerializer.INSTANCE as the serializer, typed as KSerializer of
 * ModelGroup.
 */
package com.priviren.app.data.model;

import app.core.ModelGroup;
import app.core.ModelGroupSerializer;

import kotlinx.serialization.KSerializer;

public final class ModelGroup$Companion {
  public final KSerializer<ModelGroup> serializer() {
    return ModelGroupSerializer.INSTANCE;
  }
}
