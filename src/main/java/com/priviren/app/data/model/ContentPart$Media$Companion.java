/*
 * Returns the singleton MediaRefSerializer.INSTANCE as the serializer, typed as KSerializer of
 * MediaPart.
 */
package com.priviren.app.data.model;

import app.core.MediaPart;
import app.core.MediaRefSerializer;

import kotlinx.serialization.KSerializer;

public final class ContentPart$Media$Companion {
  public final KSerializer<MediaPart> serializer() {
    return MediaRefSerializer.INSTANCE;
  }
}
