/*
 * Exposes a single shared DefaultState instance through the INSTANCE field.
 */
package app.core;

public final class DefaultInstance2 extends DefaultState {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
