/*
 * Immutable TaggedMarker carrying a failure reason. Two instances are equal when
 * AppUtilsKt2.objectsEqual finds their reasons equal.
 */
package app.core;

public final class FailedResult2 implements TaggedMarker {
    public final String reason;

    public FailedResult2(String str) {
        this.reason = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult2)) {
            return false;
        }
        FailedResult2 failedResult2 = (FailedResult2) obj;
        if (!AppUtilsKt2.objectsEqual(this.reason, failedResult2.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The constructor does not check reason, but this dereferences it, so a null reason makes
        // hashCode throw NullPointerException.
        return this.reason.hashCode();
    }

    public final String toString() {
        return StringBuilders.buildString(new StringBuilder("Failed(reason="), this.reason, ")");
    }
}
