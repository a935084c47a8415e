/*
 * Returns the singleton ToolUseSerializer2.INSTANCE as the serializer for this package's ToolUse
 * type.
 */
package com.priviren.app.data.model;

import com.priviren.app.data.model.ToolUse;
import app.core.ToolUseSerializer2;

import kotlinx.serialization.KSerializer;

public final class ToolUse$Companion {
  public final KSerializer<ToolUse> serializer() {
    return ToolUseSerializer2.INSTANCE;
  }
}
