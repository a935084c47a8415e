/*
 * Wraps an int hyphenation code. Codes 1, 2 and Integer.MIN_VALUE print as None, Auto and
 * Unspecified; every other value prints as "Invalid".
 */
package app.core;

public final class Hyphens {
    public final int value;

    public Hyphens(int value) {
        this.value = value;
    }

    public static final boolean equalsImpl(int p1, int p2) {
        return p1 == p2;
    }

    /**
     * Checks the codes in order: 1, then 2, then Integer.MIN_VALUE, with any other value falling
     * through to "Invalid".
     */
    public static String toStringImpl(int i) {
        return equalsImpl(i, 1) ? "Hyphens.None" : equalsImpl(i, 2) ? "Hyphens.Auto" : equalsImpl(i, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    public final boolean equals(Object other) {
        // Equality and hashing depend only on the wrapped int.
        return (other instanceof Hyphens) && this.value == ((Hyphens) other).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return toStringImpl(this.value);
    }
}
