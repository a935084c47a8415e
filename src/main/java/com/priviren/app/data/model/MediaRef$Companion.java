/*
 * Returns the singleton StoredFileSerializer.INSTANCE as the serializer, typed as KSerializer of
 * MediaRef.
 */
package com.priviren.app.data.model;

import app.core.MediaRef;
import app.core.StoredFileSerializer;

import kotlinx.serialization.KSerializer;

public final class MediaRef$Companion {
  public final KSerializer<MediaRef> serializer() {
    return StoredFileSerializer.INSTANCE;
  }
}
