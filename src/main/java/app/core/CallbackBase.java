package app.core;

/**
 * Common supertype of the one-method callbacks (ResultCallback, ThrowableCallback).
 */
public interface CallbackBase {
}
