/*
 * Returns ImageEndpointMode's serializer by reading the value held by its
 * $cachedSerializer$delegate field and casting it to KSerializer.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.ImageEndpointMode;

import kotlinx.serialization.KSerializer;

public final class ImageEndpointMode$Companion {
  public final KSerializer<ImageEndpointMode> serializer() {
    return (KSerializer)ImageEndpointMode.$cachedSerializer$delegate.getValue();
  }
}
