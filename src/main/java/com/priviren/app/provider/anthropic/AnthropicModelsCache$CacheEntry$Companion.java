/*
 * Returns the singleton AnthropicCacheEntrySerializer.INSTANCE as the serializer, typed as
 * KSerializer of CacheEntry.
 */
package com.priviren.app.provider.anthropic;

import app.core.AnthropicCacheEntrySerializer;
import app.core.CacheEntry;

import kotlinx.serialization.KSerializer;

public final class AnthropicModelsCache$CacheEntry$Companion {
  public final KSerializer<CacheEntry> serializer() {
    return AnthropicCacheEntrySerializer.INSTANCE;
  }
}
