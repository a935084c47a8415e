/*
 * Wraps one int as a LookupResult; equals and hashCode both read only value, so equal instances
 * always hash alike.
 */
package app.core;

/** Value object: two instances holding equal values are equal and share a hash. */
public final class IntValue extends LookupResult {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without its own check.
        if (!(other instanceof IntValue)) {
            return false;
        }
        IntValue o = (IntValue) other;
        return this.value == o.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Int(value=" + this.value + ")";
    }
}
