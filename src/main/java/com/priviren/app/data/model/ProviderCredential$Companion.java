package com.priviren.app.data.model;

import app.core.ProviderCredential;

import kotlinx.serialization.KSerializer;

public final class ProviderCredential$Companion {
  /**
   * Reads the serializer from the class's cached delegate rather than building one.
   */
  public final KSerializer<ProviderCredential> serializer() {
    return (KSerializer)ProviderCredential.$cachedSerializer$delegate.getValue();
  }
}
