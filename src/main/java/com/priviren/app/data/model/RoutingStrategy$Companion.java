/*
 * Returns RoutingStrategy's serializer by reading the value held by its $cachedSerializer$delegate
 * field and casting it to KSerializer.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.RoutingStrategy;

import kotlinx.serialization.KSerializer;

public final class RoutingStrategy$Companion {
  public final KSerializer<RoutingStrategy> serializer() {
    return (KSerializer)RoutingStrategy.$cachedSerializer$delegate.getValue();
  }
}
