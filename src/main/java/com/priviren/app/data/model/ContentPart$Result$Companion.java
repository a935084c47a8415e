package com.priviren.app.data.model;

import app.core.ToolResultContentPart;
import app.core.ToolResultContentPartSerializer;

import kotlinx.serialization.KSerializer;

public final class ContentPart$Result$Companion {
  /**
   * Returns the shared ToolResultContentPartSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<ToolResultContentPart> serializer() {
    return ToolResultContentPartSerializer.INSTANCE;
  }
}
