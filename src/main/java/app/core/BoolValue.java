/*
 * Boolean case of LookupResult that compares, hashes and prints by its single value; two
 * BoolValue(true) objects are equal and share one hash code.
 */
package app.core;

public final class BoolValue extends LookupResult {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoolValue)) {
            return false;
        }
        BoolValue boolValue = (BoolValue) other;
        if (this.value != boolValue.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal values give Boolean.hashCode of the same flag.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Bool(value=" + this.value + ")";
    }
}
