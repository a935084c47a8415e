/*
 * Wraps a nullable String as one kind of LookupResult, taking both equality and hash from value.
 */
package app.core;

/** Value object: two instances holding equal values are equal and share a hash. */
public final class StringValue extends LookupResult {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringValue)) {
            return false;
        }
        StringValue o = (StringValue) other;
        // A null value equals only another null value.
        return java.util.Objects.equals(this.value, o.value);
    }

    @Override
    public final int hashCode() {
        // Returning 0 for null keeps hashCode consistent with equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        // For example, the value "abc" prints as String(value=abc).
        return "String(value=" + this.value + ")";
    }
}
