/*
 * Immutable failure outcome of a write decision, wrapping one WriteDenial with value-based
 * equality.
 */
package app.core;

public final class ErrResult implements WriteDecision {
    public final WriteDenial error;

    public ErrResult(WriteDenial writeDenial) {
        // A null denial is rejected here, which lets hashCode call error.hashCode without a null
        // check.
        AppUtilsKt2.checkParameterNotNull(writeDenial, "error");
        this.error = writeDenial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two results are equal when they wrap equal denials; hashCode uses the same field,
        // keeping both consistent.
        return (obj instanceof ErrResult) && AppUtilsKt2.objectsEqual(this.error, ((ErrResult) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Err(error=" + this.error + ")";
    }
}
