/*
 * Wraps a string token so that equality and hash depend on the string alone, and toString returns
 * the raw string.
 */
package app.core;

public final class TokenKey {
    public final String value;

    public TokenKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TokenKey) && AppUtilsKt2.objectsEqual(this.value, ((TokenKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
