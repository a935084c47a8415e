/*
 * Callback type whose single method receives a ChatCallbacks value.
 */
package app.core;

public interface ResultCallback extends CallbackBase {
    void onResult(ChatCallbacks callbacks);
}
