/*
 * Returns FallbackStrategy's serializer by reading the value held by its
 * $cachedSerializer$delegate field and casting it to KSerializer.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.FallbackStrategy;

import kotlinx.serialization.KSerializer;

public final class FallbackStrategy$Companion {
  public final KSerializer<FallbackStrategy> serializer() {
    return (KSerializer)FallbackStrategy.$cachedSerializer$delegate.getValue();
  }
}
