/*
 * Access decision that carries the error message for a denial. Two results are equal when their
 * error strings are equal, the hash comes from the error alone, and toString labels it Denied.
 */
package app.core;

public final class DeniedResult implements AccessDecision {
    public final String error;

    public DeniedResult(String str) {
        this.error = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeniedResult)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.error, ((DeniedResult) obj).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "Denied(error=" + this.error + ")";
    }
}
