/*
 * Mutable holder pairing a Host with a UnaryFunction; both fields start null.
 */
package app.core;

public final class PainterHolder {
    public Host host;
    public UnaryFunction painter;
}
