/*
 * Exposes a current StateSnapshot through a single getter.
 */
package app.core;

public interface HasState {
    StateSnapshot getState();
}
