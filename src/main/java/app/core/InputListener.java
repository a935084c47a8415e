package app.core;

/**
 * Listener for input events; KeyEventHandler adds key-down and key-up callbacks.
 */
public interface InputListener {
}
