/*
 * Holds a single shared instance of an empty class in INSTANCE.
 */
package app.core;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
