/*
 * Returns the singleton ProviderConfigSerializer.INSTANCE as the serializer, typed as KSerializer
 * of ProviderInstance.
 */
package com.priviren.app.data.model;

import app.core.ProviderInstance;
import app.core.ProviderConfigSerializer;

import kotlinx.serialization.KSerializer;

public final class ProviderInstance$Companion {
  public final KSerializer<ProviderInstance> serializer() {
    return ProviderConfigSerializer.INSTANCE;
  }
}
