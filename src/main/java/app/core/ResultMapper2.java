/*
 * Single-method callback that maps a BitmapSuspendStep to any result object.
 */
package app.core;

public interface ResultMapper2 {
    Object map(BitmapSuspendStep step);
}
