/*
 * A DecisionResult variant that carries a detail string; instances are equal when their details
 * are equal, and the hash depends on the detail alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class RejectedResult implements DecisionResult {
    public final String detail;

    /**
     * The detail is stored exactly as passed.
     */
    public RejectedResult(String str) {
        this.detail = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedResult)) {
            return false;
        }
        RejectedResult rejectedResult = (RejectedResult) obj;
        if (!Intrinsics.areEqual(this.detail, rejectedResult.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Rejected(detail=...), with the detail text in place of the dots.
        return StringBuilders.appendAll(new StringBuilder("Rejected(detail="), this.detail, ")");
    }
}
