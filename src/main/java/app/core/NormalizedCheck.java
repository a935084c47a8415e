/*
 * Carries a normalized string together with an optional HandleError found while checking it; a
 * null problem compares equal to another null problem.
 */
package app.core;

public final class NormalizedCheck {
    public final String normalized;
    public final HandleError problem;

    public NormalizedCheck(String str, HandleError handleError) {
        this.normalized = str;
        this.problem = handleError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalizedCheck)) {
            return false;
        }
        NormalizedCheck normalizedCheck = (NormalizedCheck) obj;
        if (!AppUtilsKt2.objectsEqual(this.normalized, normalizedCheck.normalized)) {
            return false;
        }
        // Problem values are compared by reference.
        return this.problem == normalizedCheck.problem;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.normalized.hashCode() * 31;
        HandleError handleError = this.problem;
        // A null problem adds 0, so for normalized "a" with no problem the hash is 97 * 31 = 3007.
        return hashCode + (handleError == null ? 0 : handleError.hashCode());
    }

    @Override
    public final String toString() {
        return "Check(normalized=" + this.normalized + ", problem=" + this.problem + ")";
    }
}
