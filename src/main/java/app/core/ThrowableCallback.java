/*
 * Callback contract whose one method, onError, receives a Throwable.
 */
package app.core;

public interface ThrowableCallback extends CallbackBase {
    void onError(Throwable th);
}
