/*
 * Marker type whose instances all equal one another. The constant hash of 1 keeps hashing
 * consistent with that.
 */
package app.core;

public final class UnitMarker {
    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof UnitMarker;
        if (z) {
            ((UnitMarker) obj).getClass();
        }
        if (z) {
            return true;
        }
        return false;
    }
}
