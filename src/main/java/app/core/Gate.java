/*
 * Outcome of a gate check: an allowed flag plus an optional log reason and message. Equality
 * compares all three fields, and hashCode mixes them with factor 31, counting a null string as 0.
 */
package app.core;

public final class Gate {
    public final boolean allowed;
    public final String logReason;
    public final String message;

    /**
     * Parameter order differs from field order: the two strings come first and allowed comes last,
     * as in new Gate(reason, message, true).
     */
    public Gate(String str, String str2, boolean z) {
        this.allowed = z;
        this.logReason = str;
        this.message = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gate)) {
            return false;
        }
        Gate gate = (Gate) obj;
        return this.allowed == gate.allowed && AppUtilsKt2.objectsEqual(this.logReason, gate.logReason) && AppUtilsKt2.objectsEqual(this.message, gate.message);
    }

    public int hashCode() {
        int iHashCode = Boolean.hashCode(this.allowed) * 31;
        String str = this.logReason;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.message;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "Gate(allowed=" + this.allowed + ", logReason=" + this.logReason + ", message=" + this.message + ")";
    }
}
