package com.priviren.app.agent.task;

import app.core.FileExistsCriterion;
import app.core.FileExistsSerializer;

import kotlinx.serialization.KSerializer;

public final class SuccessCriterion$FileExists$Companion {
  /**
   * Returns the shared FileExistsSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<FileExistsCriterion> serializer() {
    return FileExistsSerializer.INSTANCE;
  }
}
