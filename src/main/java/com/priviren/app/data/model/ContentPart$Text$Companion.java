/*
 * Returns the singleton TextPartSerializer.INSTANCE as the serializer, typed as KSerializer of
 * TextPart.
 */
package com.priviren.app.data.model;

import app.core.TextPart;
import app.core.TextPartSerializer;

import kotlinx.serialization.KSerializer;

public final class ContentPart$Text$Companion {
  public final KSerializer<TextPart> serializer() {
    return TextPartSerializer.INSTANCE;
  }
}
