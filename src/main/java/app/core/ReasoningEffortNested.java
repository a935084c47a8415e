/*
 * Value holding an optional off value string. Equality, hash and toString depend only on that
 * field.
 */
package app.core;

public final class ReasoningEffortNested implements ReasoningEffortValue {
    public final String offValue;

    public ReasoningEffortNested(String offValue) {
        this.offValue = offValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReasoningEffortNested)) {
            return false;
        }
        ReasoningEffortNested reasoningEffortNested = (ReasoningEffortNested) obj;
        if (AppUtilsKt2.objectsEqual(this.offValue, reasoningEffortNested.offValue)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.offValue;
        // A null offValue hashes to 0, so null is an accepted value here.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form is ReasoningEffortNested(offValue=...).
        StringBuilder sb = new StringBuilder("ReasoningEffortNested(offValue=");
        return StringBuilders.appendPair(sb, this.offValue, ")");
    }
}
