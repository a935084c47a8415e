/*
 * Integer span built from two bounds, also usable wherever ClosedBounds is expected.
 */
package app.core;

public final class ConstrainedInts extends IntSpan implements ClosedBounds {
    public ConstrainedInts(int i, int i2) {
        super(i, i2);
    }
}
