package com.priviren.app.data.model;

import com.priviren.app.data.model.MediaRef;
import app.core.MediaRefSerializer;

import kotlinx.serialization.KSerializer;

public final class MediaRef$Companion {
  /**
   * Returns the shared MediaRefSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<MediaRef> serializer() {
    return MediaRefSerializer.INSTANCE;
  }
}
