/*
 * Provides one shared instance, with no state, through Marker.INSTANCE.
 */
package app.core;

public final class Marker {
    public static final Marker INSTANCE = new Marker();
}
