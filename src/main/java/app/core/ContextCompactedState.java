/*
 * Immutable value holding one summary string. Equality and hash depend only on that string.
 */
package app.core;

public final class ContextCompactedState implements ContextCompactedValue {
    public final String summary;

    public ContextCompactedState(String summary) {
        this.summary = summary;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextCompactedState)) {
            return false;
        }
        ContextCompactedState contextCompactedState = (ContextCompactedState) obj;
        if (AppUtilsKt2.objectsEqual(this.summary, contextCompactedState.summary)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // summary is dereferenced directly here, so an instance must hold a non-null summary to be
        // hashed.
        return this.summary.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is ContextCompacted, not the class name, so log text reads
        // ContextCompacted(summary=...).
        StringBuilder sb = new StringBuilder("ContextCompacted(summary=");
        return StringBuilders.appendPair(sb, this.summary, ")");
    }
}
