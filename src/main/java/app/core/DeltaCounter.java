/*
 * Wraps a mutable count as a value: two counters are equal exactly when their counts match, the
 * hash is the count's, and the text form is DeltaCounter(count=N).
 */
package app.core;

public final class DeltaCounter {
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return StringBuilders.appendIntAndClose(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
