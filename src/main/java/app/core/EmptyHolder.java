/*
 * Provides one shared EmptyHolder instance; the class holds no state.
 */
package app.core;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
