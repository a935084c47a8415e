/*
 * Returns the singleton LLMModelSerializer.INSTANCE as the serializer, typed as KSerializer of
 * ModelConfig.
 */
package com.priviren.app.data.model;

import app.core.ModelConfig;
import app.core.LLMModelSerializer;

import kotlinx.serialization.KSerializer;

public final class LLMModel$Companion {
  public final KSerializer<ModelConfig> serializer() {
    return LLMModelSerializer.INSTANCE;
  }
}
