/*
 * Returns ContentPart's serializer by handing out the static SERIALIZER held in
 * ContentPartSerializers, not a new one.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.ContentPart;
import app.core.ContentPartSerializers;

import kotlinx.serialization.KSerializer;

public final class ContentPart$Companion {
  public final KSerializer<ContentPart> serializer() {
    return ContentPartSerializers.SERIALIZER;
  }
}
