package app.core;

/**
 * Handle to something that can be cancelled.
 */
public interface Cancellable {
  /**
   * Cancels the work behind this handle.
   */
  public abstract void cancel();
}
