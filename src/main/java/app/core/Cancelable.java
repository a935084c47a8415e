/*
 * Cancellation contract: query state, cancel, and obtain a FrameListener through apply.
 */
package app.core;

public interface Cancelable {
    public boolean isCancelled();

    public FrameListener apply();

    public void cancel();
}
