/*
 * Wraps a string so that keys compare, hash and print by that string's value.
 */
package app.core;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpaqueKey)) {
            return false;
        }
        // Two keys are equal when their strings are equal, which matches the string-based hashCode
        // below.
        return RuntimeChecks.objectsEqual(this.key, ((OpaqueKey) other).key);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on key directly, so a key built with null throws NullPointerException
        // here.
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelpers.finishWithChar(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
