/*
 * Returns the singleton ToolResultSerializer2.INSTANCE as the serializer for this package's
 * ToolResult type.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.ToolResult;
import app.core.ToolResultSerializer2;

import kotlinx.serialization.KSerializer;

public final class ToolResult$Companion {
  public final KSerializer<ToolResult> serializer() {
    return ToolResultSerializer2.INSTANCE;
  }
}
