/*
 * IOException with a message. The single-argument form rejects a null message, while the
 * two-argument form skips that check.
 */
package app.core;

import java.io.IOException;

public final class ProtocolException2 extends IOException {
  public ProtocolException2(String message) {
    super(message);
    AppUtilsKt2.checkParameterNotNull(message, "message");
  }

  public ProtocolException2(String message, int unused) {
    super(message);
  }
}
