/*
 * Immutable wrapper around one EntitlementSnapshot; equals, hashCode and toString all defer to it,
 * so two wrappers are equal when objectsEqual reports their snapshots equal. The snapshot passes
 * through checkParameterNotNull first.
 */
package app.core;

public final class VerifiedSnapshot {
    public final EntitlementSnapshot snapshot;

    public VerifiedSnapshot(EntitlementSnapshot snapshot) {
        AppUtilsKt2.checkParameterNotNull(snapshot, "snapshot");
        this.snapshot = snapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifiedSnapshot)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.snapshot, ((VerifiedSnapshot) obj).snapshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.snapshot.hashCode();
    }

    @Override
    public final String toString() {
        return "Verified(snapshot=" + this.snapshot + ")";
    }
}
