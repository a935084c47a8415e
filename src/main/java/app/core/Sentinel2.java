/*
 * Single shared marker object with no state or behaviour of its own.
 */
package app.core;

public final class Sentinel2 {
    public static final Sentinel2 INSTANCE = new Sentinel2();
}
