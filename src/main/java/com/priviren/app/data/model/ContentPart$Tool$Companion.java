/*
 * Returns the singleton ToolUseSerializer.INSTANCE as the serializer, typed as KSerializer of
 * ToolUseContentPart.
 */
package com.priviren.app.data.model;

import app.core.ToolUseContentPart;
import app.core.ToolUseSerializer;

import kotlinx.serialization.KSerializer;

public final class ContentPart$Tool$Companion {
  public final KSerializer<ToolUseContentPart> serializer() {
    return ToolUseSerializer.INSTANCE;
  }
}
