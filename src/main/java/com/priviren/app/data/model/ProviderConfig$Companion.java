/*
 * Returns the singleton ProviderConfigSerializer2.INSTANCE as the serializer, typed as KSerializer
 * of app.core ProviderConfig.
 */
package com.priviren.app.data.model;

import app.core.ProviderConfig;
import app.core.ProviderConfigSerializer2;

import kotlinx.serialization.KSerializer;

public final class ProviderConfig$Companion {
  public final KSerializer<ProviderConfig> serializer() {
    return ProviderConfigSerializer2.INSTANCE;
  }
}
