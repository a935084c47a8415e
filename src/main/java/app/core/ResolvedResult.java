/*
 * Successful RequestResult that wraps one resolved value. Equality and hashing follow that value,
 * and toString labels it "Ok".
 */
package app.core;

public final class ResolvedResult implements RequestResult {
    public final ResolvedValue resolved;

    public ResolvedResult(ResolvedValue resolved) {
        this.resolved = resolved;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedResult)) {
            return false;
        }
        ResolvedResult result = (ResolvedResult) other;
        if (!AppUtilsKt2.objectsEqual(resolved, result.resolved)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value must be non-null here, although equals accepts null through objectsEqual.
        return resolved.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(resolved=" + resolved + ")";
    }
}
