/*
 * Holds one mutable boxed Float alpha, which may be null.
 */
package app.core;

public final class AlphaHolder {
    public Float alpha;
}
