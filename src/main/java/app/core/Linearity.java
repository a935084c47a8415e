/*
 * Wraps an int code as a value object whose equality and hash use only that code. toString names
 * codes 1, 2 and 3 as Linear, FontHinting and None, and reports any other code as Invalid.
 */
package app.core;

public final class Linearity {
    public final int value;

    public Linearity(int i) {
        this.value = i;
    }

    public static final boolean valuesEqual(int i, int i2) {
        return i == i2;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Linearity) && this.value == ((Linearity) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (valuesEqual(i, 1)) {
            return "Linearity.Linear";
        }
        if (valuesEqual(i, 2)) {
            return "Linearity.FontHinting";
        }
        return valuesEqual(i, 3) ? "Linearity.None" : "Invalid";
    }
}
