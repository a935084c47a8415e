/*
 * Returns the singleton EntrySerializer.INSTANCE as the serializer, typed as KSerializer of
 * ProviderModelsCacheEntry.
 */
package com.priviren.app.provider;

import app.core.EntrySerializer;
import app.core.ProviderModelsCacheEntry;

import kotlinx.serialization.KSerializer;

public final class ProviderModelsCache$Entry$Companion {
  public final KSerializer<ProviderModelsCacheEntry> serializer() {
    return EntrySerializer.INSTANCE;
  }
}
