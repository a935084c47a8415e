/*
 * Wraps a list of LookupResult entries so that equality, hash and text all come from that list;
 * two instances holding equal lists match.
 */
package app.core;

/** Value object: two instances holding equal values are equal and share a hash. */
public final class ArrayValue extends LookupResult {
    public final java.util.List<LookupResult> value;

    public ArrayValue(java.util.List<LookupResult> value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArrayValue)) {
            return false;
        }
        ArrayValue o = (ArrayValue) other;
        return this.value.equals(o.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the list's own toString, e.g. an empty list prints Array(value=[]).
        return "Array(value=" + this.value + ")";
    }
}
