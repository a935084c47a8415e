/*
 * Immutable record of a connector id and the reason it was skipped. Both are required non-null,
 * compared field by field and printed as SkippedConnector(connectorId=..., reason=...).
 */
package app.core;

public final class SkippedConnector {
    public final String connectorId;
    public final String reason;

    public SkippedConnector(String connectorId2, String reason2) {
        AppUtilsKt2.checkParameterNotNull(connectorId2, "connectorId");
        AppUtilsKt2.checkParameterNotNull(reason2, "reason");
        this.connectorId = connectorId2;
        this.reason = reason2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkippedConnector)) {
            return false;
        }
        SkippedConnector rp = (SkippedConnector) other;
        if (!AppUtilsKt2.objectsEqual(this.connectorId, rp.connectorId)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.reason, rp.reason);
    }

    @Override
    public final int hashCode() {
        // Both fields pass the constructor's non-null checks, so they are hashed directly, e.g. id
        // "a" and reason "b" give 97 * 31 + 98 = 3105.
        return (this.connectorId.hashCode() * 31) + this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("SkippedConnector(connectorId=").append(this.connectorId).append(", reason="), this.reason, ")");
    }
}
