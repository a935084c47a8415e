/*
 * Exposes a single untyped value through one getValue accessor.
 */
package app.core;

public interface ValueHolder2 {
    Object getValue();
}
