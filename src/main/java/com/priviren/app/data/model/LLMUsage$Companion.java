/*
 * Returns the singleton LLMUsageSerializer.INSTANCE as the serializer, typed as KSerializer of
 * LLMUsage.
 */
package com.priviren.app.data.model;

import app.core.LLMUsage;
import app.core.LLMUsageSerializer;

import kotlinx.serialization.KSerializer;

public final class LLMUsage$Companion {
  public final KSerializer<LLMUsage> serializer() {
    return LLMUsageSerializer.INSTANCE;
  }
}
