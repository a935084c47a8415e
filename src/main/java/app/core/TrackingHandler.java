/*
 * Handlers accept an observer for a generation, optionally with status flags, and can be reset.
 */
package app.core;

public interface TrackingHandler {
    boolean accept(long generation, TrackedObserver observer);

    void reset();

    boolean acceptFlagged(long generation, TrackedObserver observer, int statusFlags);
}
