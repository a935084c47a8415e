package app.core;

import java.util.concurrent.CancellationException;

/**
 * Marker exception used internally to stop flow collection once enough values have been collected.
 */
public final class FlowAbortException extends CancellationException {
  public final transient Object value;

  public FlowAbortException(Object value) {
    super("Flow was aborted, no more elements needed");
    this.value = value;
  }

  @Override
  public final Throwable fillInStackTrace() {
    // Skips stack capture, since the exception only carries control flow and its value.
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
