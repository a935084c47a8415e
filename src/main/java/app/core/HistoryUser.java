package app.core;

/** Singleton instance of this [MessageRole]. */
public final class HistoryUser extends MessageRole {

  /**
   * Shared instance, created once when the class is initialized.
   */
  public static final HistoryUser INSTANCE = new HistoryUser();
}
