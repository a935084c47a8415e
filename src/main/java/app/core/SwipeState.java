/*
 * The three positions a swipe can be in: moved start to end, moved end to start, or settled.
 */
package app.core;

public enum SwipeState {
    StartToEnd,
    EndToStart,
    Settled
}
