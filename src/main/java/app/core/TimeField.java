/*
 * Wraps an int that toString names Hour for 0 and Minute for 1, with an empty string for any other
 * value; equality and hashing use the int alone.
 */
package app.core;

public final class TimeField {
    public final int value;

    public TimeField(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        int i = this.value;
        return areEqual(i, 0) ? "Hour" : areEqual(i, 1) ? "Minute" : "";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimeField)) {
            return false;
        }
        return this.value == ((TimeField) obj).value;
    }

    public static final boolean areEqual(int i, int i2) {
        return i == i2;
    }
}
