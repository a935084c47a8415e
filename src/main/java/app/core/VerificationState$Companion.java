package app.core;

import kotlinx.serialization.KSerializer;

public final class VerificationState$Companion {
  /**
   * Returns the shared VerificationStateSerializer.INSTANCE; nothing is created per call.
   */
  public final KSerializer<VerificationState> serializer() {
    return VerificationStateSerializer.INSTANCE;
  }
}
