/*
 * Returns the singleton ToolResultSerializer.INSTANCE as the serializer, typed as KSerializer of
 * app.core ToolResult.
 */
package com.priviren.app.data.model;

import app.core.ToolResult;
import app.core.ToolResultSerializer;

import kotlinx.serialization.KSerializer;

public final class ContentPart$Result$Companion {
  public final KSerializer<ToolResult> serializer() {
    return ToolResultSerializer.INSTANCE;
  }
}
