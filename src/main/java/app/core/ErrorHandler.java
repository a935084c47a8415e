package app.core;

/**
 * Receives a failure together with the context element it occurred in.
 */
public interface ErrorHandler extends Keyed {
  void onError(ContextElement ctx, Throwable ex);
}
