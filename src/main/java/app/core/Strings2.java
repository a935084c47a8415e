/*
 * Immutable int wrapper with value equality. hashCode is the int itself, so value 7 hashes to 7,
 * and toString starts with Strings(value=.
 */
package app.core;

public final class Strings2 {
    public final int value;

    public Strings2(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Strings2 && ((Strings2) o).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return StringBuilders.appendIntAndChar(new StringBuilder("Strings(value="), value, ')');
    }
}
