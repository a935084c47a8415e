/*
 * Returns ThinkingLevel's serializer by reading the value held by its $cachedSerializer$delegate
 * field and casting it.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.ThinkingLevel;

import kotlinx.serialization.KSerializer;

public final class ThinkingLevel$Companion {
  public final KSerializer<ThinkingLevel> serializer() {
    return (KSerializer)ThinkingLevel.$cachedSerializer$delegate.getValue();
  }
}
