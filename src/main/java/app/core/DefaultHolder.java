/*
 * Holds one shared instance of a class with no fields or methods.
 */
package app.core;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
