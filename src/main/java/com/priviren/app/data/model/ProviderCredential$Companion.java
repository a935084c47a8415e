/*
 * Returns the serializer held by ProviderType's $cachedSerializer$delegate field, cast to
 * KSerializer of ProviderType.
 */
package com.priviren.app.data.model;

import app.core.ProviderType;

import kotlinx.serialization.KSerializer;

public final class ProviderCredential$Companion {
  public final KSerializer<ProviderType> serializer() {
    return (KSerializer)ProviderType.$cachedSerializer$delegate.getValue();
  }
}
