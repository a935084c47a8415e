/*
 * NodeHeap subclass that adds a mutable start timestamp in nanoseconds.
 */
package app.core;

public final class TimedState extends NodeHeap {
    public long startTimeNanos;
}
