/*
 * Boxes an int direction code so it can be compared, hashed and printed as an object; equality and
 * hash depend only on the code.
 */
package app.core;

public final class TextDirection {
    public final int value;

    public TextDirection(int i) {
        this.value = i;
    }

    public static final boolean equalsImpl0(int i, int i2) {
        return i == i2;
    }

    public static String toStringImpl(int i) {
        // Codes are matched in order: 2 prints Rtl, 3 Content, 5 ContentOrRtl and
        // Integer.MIN_VALUE Unspecified, while a code that none of the comparisons match, such as
        // 0 or 6, prints Invalid.
        return equalsImpl0(i, 1) ? "" : equalsImpl0(i, 2) ? "Rtl" : equalsImpl0(i, 3) ? "Content" : equalsImpl0(i, 4) ? "" : equalsImpl0(i, 5) ? "ContentOrRtl" : equalsImpl0(i, Integer.MIN_VALUE) ? "Unspecified" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextDirection) && this.value == ((TextDirection) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.value);
    }
}
